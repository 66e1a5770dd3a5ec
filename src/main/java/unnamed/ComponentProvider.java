/*
 * Supplies a ComponentDescriptor through its one method.
 */
package unnamed;

public interface ComponentProvider {
    ComponentDescriptor getComponent();
}
