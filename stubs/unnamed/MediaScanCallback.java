// Stand-in for the junk engine's media scan listener.
package unnamed;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

public interface MediaScanCallback extends ScanListener {
    void onItemFound(MediaCategory category, MediaFile file);

    void onScanFinished(MediaCategory category);

    void onScanFailed();
}
