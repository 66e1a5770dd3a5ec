package unnamed;

import java.io.IOException;

/**
 * Decodes data of type {@code T} into a resource of type {@code Z}, using the given width and
 * height.
 *
 * @param <T> The type of the source data.
 * @param <Z> The type of the decoded resource.
 */
public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, LoadOptions options) throws IOException;

    /**
     * Reports whether this decoder accepts the source with these options.
     */
    boolean handles(T source, LoadOptions options) throws IOException;

}
