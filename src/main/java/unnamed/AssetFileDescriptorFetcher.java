/*
 * Supplies AssetFileDescriptor data to the AssetDataFetcher base class. fetchData opens the asset
 * with AssetManager.openFd, and closeData closes the descriptor that fetchData returned.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens an {@link android.content.res.AssetFileDescriptor} for an asset path.
 */
public class AssetFileDescriptorFetcher extends AssetDataFetcher {
  public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }

  /**
   * The cast has no check, so closeData must only receive objects produced by fetchData.
   */
  @Override
  public void closeData(Object data) throws IOException {
    ((AssetFileDescriptor) data).close();
  }

  @Override
  public Object fetchData(AssetManager assetManager, String path) throws IOException {
    return assetManager.openFd(path);
  }
}
