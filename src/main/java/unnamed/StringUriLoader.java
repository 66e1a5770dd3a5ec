/*
 * Model loader that turns a string into a Uri and delegates loading to a Uri loader for the same
 * data type; the three nested factories build it for ParcelFileDescriptor, AssetFileDescriptor and
 * InputStream data by asking the registry for the matching Uri loader.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements ModelLoader<String, Data> {
    public final ModelLoader<Uri, Data> uriLoader;

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<String, ParcelFileDescriptor> build(ModelLoaderRegistry multiClassKeyFactory) {
            // Each factory asks the registry for the Uri loader that produces the same data type
            // and wraps it.
            return new StringUriLoader<>(multiClassKeyFactory.buildFactory(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {
        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<String, AssetFileDescriptor> build(ModelLoaderRegistry multiClassKeyFactory) {
            return new StringUriLoader<>(multiClassKeyFactory.buildFactory(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream> {
        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<String, InputStream> build(ModelLoaderRegistry multiClassKeyFactory) {
            return new StringUriLoader<>(multiClassKeyFactory.buildFactory(Uri.class, InputStream.class));
        }
    }

    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override // unnamed.ModelLoader
    public LoadData<Data> buildLoadData(String str, int width, int height, LoadOptions options) {
        Uri uri;
        boolean isEmpty = TextUtils.isEmpty(str);
        LoadData<Data> loadData = null;
        if (isEmpty) {
            uri = null;
        } else if (str.charAt(0) == '/') {
            uri = Uri.fromFile(new File(str));
        } else {
            // Strings without a scheme are treated as file paths
            Uri parse = Uri.parse(str);
            uri = parse.getScheme() == null ? Uri.fromFile(new File(str)) : parse;
        }
        // Returns null when no Uri was built or the Uri loader does not handle it, so callers must
        // read null as "cannot load".
        if (uri != null && this.uriLoader.handles(uri)) {
            loadData = this.uriLoader.buildLoadData(uri, width, height, options);
        }
        return loadData;
    }

    @Override // unnamed.ModelLoader
    public boolean handles(String str) {
        // Accepts every string; rejection happens in buildLoadData by returning null.
        return true;
    }
}
