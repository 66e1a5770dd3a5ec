/*
 * Receives grouped image results from a loader, stores them on the gallery activity, and refreshes
 * its list and storage label. Loader 0 is destroyed first, and the totals are reset and then
 * recounted across every group; e.g. groups of 3 and 2 images give a count of 5 and the sum of
 * their file sizes. The total is formatted as a short file size with its first word highlighted.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.Formatter;

import androidx.loader.app.LoaderManager;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.GalleryActivity;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.List;

public class GalleryLoadCallback implements ImageResultCallback<ImageFile> {
    public final GalleryActivity activity;

    public GalleryLoadCallback(GalleryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(List<TimestampedKey2<ImageFile>> groups) {

        LoaderManager.getInstance(activity).destroyLoader(0);
        activity.totalSize = 0L;
        activity.count = 0;
        activity.selectedImages = groups;

        for (int i = 0; i < activity.selectedImages.size(); i++) {
            List<ImageFile> list = activity.selectedImages.get(i).items;
            for (int j = 0; j < list.size(); j++) {
                activity.totalSize = activity.totalSize + list.get(j).size;
                activity.count++;
            }
        }

        activity.adapter.data = activity.selectedImages;
        activity.adapter.notifyDataSetChanged();

        long totalSize = activity.totalSize;
        Context context = MyApplication.instance;
        String sizeText = Formatter.formatShortFileSize(context, totalSize);

        SpannableString span = CommonUtils.highlightFirstWord(sizeText, 30, R.color.text_grey);
        activity.storageText.setText(span);

    }

}
