// Stand-in for firebase-common's Dependency: the interface a component needs, how (type 0 optional,
// 1 required, 2 set) and how it is injected (0 directly, 1 through a provider).
package unnamed;

public final class Dependency {
    public final Class<?> anInterface;
    public final int type;
    public final int injection;

    public Dependency(Class<?> anInterface, int type, int injection) {
        if (anInterface == null) {
            throw new NullPointerException("Null dependency anInterface.");
        }
        this.anInterface = anInterface;
        this.type = type;
        this.injection = injection;
    }
}
