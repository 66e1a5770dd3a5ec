/*
 * Returns each resource unchanged and ignores the options. It holds no state, so one shared
 * IDENTITY instance is enough.
 */
package unnamed;

public class IdentityTransformation<Z> implements ResourceTransformation<Z, Z> {
    public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

    @Override
    public Resource<Z> transform(Resource<Z> resource, LoadOptions loadOptions) {
        return resource;
    }
}
