/*
 * A factory interface that builds a ModelLoader for types T and Y from a ModelLoaderRegistry.
 */
package unnamed;

public interface ModelLoaderFactory<T, Y> {

    ModelLoader<T, Y> build(ModelLoaderRegistry multiModelLoaderFactory);

}
