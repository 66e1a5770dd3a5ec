// Stand-in for a firebase-common component (renamed copies' dependency): holds the interface it provides and its instance.
package unnamed;

public class ComponentDescriptor {
    public final Class<?> type;
    public final Object instance;

    public ComponentDescriptor(Class<?> type, Object instance) {
        this.type = type;
        this.instance = instance;
    }
}
