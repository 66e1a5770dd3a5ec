/*
 * Glide model loader that serves any File as a ByteBuffer. buildLoadData pairs a file-based cache
 * key with a fetcher, and the fetcher reads the file when asked and reports the outcome through
 * its callback. The nested factory lets a ModelLoaderRegistry create the loader. The fetcher keeps
 * only the file reference, so cleanup has nothing to release.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class FileByteBufferLoader implements ModelLoader<File, ByteBuffer> {

    /**
     * Accepts every File, so any file model reaches this loader.
     */
    @Override
    public boolean handles(File ignored) {
        return true;
    }

    @Override
    public LoadData<ByteBuffer> buildLoadData(
            File file, int width, int height, LoadOptions options) {
        // The cache key comes from the file itself. No bytes are read until the fetcher runs, and
        // width, height and options do not change the result.
        return new LoadData<ByteBuffer>(new FileObjectKey(file), new ByteBufferFetcher(file));
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(
                Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
            try {
                // Reads the whole file into one buffer on the calling thread. On an IOException
                // the callback gets the failure instead of a result.
                ByteBuffer result = ByteBufferUtil.fromFile(file);
                callback.onDataReady(result);
            } catch (IOException e) {
                Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Nothing to do.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes came from storage on the device.
            return DataSource.LOCAL;
        }
    }

    /**
     * Each build call returns a new loader, and the factory keeps no state.
     */
    public static class FileByteBufferLoaderFactory
            implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(ModelLoaderRegistry multiFactory) {
            return new FileByteBufferLoader();
        }
    }
}
