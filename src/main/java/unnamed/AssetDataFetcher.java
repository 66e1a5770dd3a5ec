/*
 * Base fetcher that loads data of type T from an asset path through two subclass hooks. loadData
 * opens the data with fetchData, keeps it in the data field and hands it to the callback; an
 * IOException is reported to the callback as a failure instead. cleanup later closes the kept data
 * through closeData and swallows any IOException from it. Results are reported as coming from a
 * local source.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import java.io.IOException;

public abstract class AssetDataFetcher<T> implements DataFetcher<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  public T data;

  public AssetDataFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(Priority priority, DataFetcher.DataCallback<? super T> callback) {
    try {
      data = fetchData(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      Log.isLoggable("AssetPathFetcher", Log.DEBUG);
      callback.onLoadFailed(e);
    }
  }

  public abstract T fetchData(AssetManager assetManager, String path) throws IOException;

  public abstract void closeData(T data) throws IOException;

  @Override
  public void cleanup() {
    if (data == null) {
      // Nothing to close when loadData never ran or fetchData threw on the first load.
      return;
    }
    try {
      closeData(data);
    } catch (IOException e) {
      // Ignored
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }
}
