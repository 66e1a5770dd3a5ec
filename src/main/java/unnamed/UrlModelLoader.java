/*
 * Loads URL models by wrapping each one in a GlideUrl and passing it to a GlideUrl-to-InputStream
 * loader that the registry builds.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;
import java.net.URL;

/**
 * A {@link ModelLoader} for translating {@link URL} models into java.io InputStreams.
 *
 * <p>This class wraps a loader for {@link GlideUrl} models.
 */
public class UrlModelLoader implements ModelLoader {
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlModelLoader(ModelLoader<GlideUrl, InputStream> urlLoader) {
        delegate = urlLoader;
    }

    @Override
    public boolean handles(Object o) {
        // Every model is accepted, so the cast in buildLoadData assumes it receives a URL.
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object o, int width, int height, LoadOptions options) {
        URL url = (URL) o;

        // The size and options pass through unchanged; only the model is wrapped.
        return delegate.buildLoadData(new GlideUrl(url), width, height, options);
    }

    public static class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(ModelLoaderRegistry multiFactory) {
            // The delegate is the loader the registry builds for GlideUrl to InputStream.
            return new UrlModelLoader(multiFactory.buildFactory(GlideUrl.class, InputStream.class));
        }
    }
}
