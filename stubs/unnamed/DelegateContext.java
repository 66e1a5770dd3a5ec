// Stand-in for the measurement component-context interface (renamed copies' dependency); no members are called.
package unnamed;

public interface DelegateContext {
}
