// Stand-in for firebase-common's Component (a registered component: interface, dependencies, kind
// and factory); only the members the copies call.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    /** 0: a plain value, 1: a member of a set of values. */
    public final int type;
    public final Class<T> anInterface;
    public final List<Dependency> dependencies;
    public final ComponentFactory<Object> factory;

    private Component(Builder<T> builder) {
        this.type = builder.type;
        this.anInterface = builder.anInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        public int type;
        final Class<T> anInterface;
        final List<Dependency> dependencies = new ArrayList<>();
        ComponentFactory<Object> factory;

        Builder(Class<T> anInterface) {
            if (anInterface == null) {
                throw new NullPointerException("Null interface");
            }
            this.anInterface = anInterface;
        }

        public Builder<T> add(Dependency dependency) {
            if (dependency.anInterface == anInterface) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            dependencies.add(dependency);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> factory(ComponentFactory<?> factory) {
            if (factory == null) {
                throw new NullPointerException("Null factory");
            }
            this.factory = (ComponentFactory<Object>) factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(this);
        }
    }
}
