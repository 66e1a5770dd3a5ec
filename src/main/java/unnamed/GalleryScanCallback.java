/*
 * Flattens grouped image results into the gallery activity's item list as header, image and footer
 * rows, while totalling the image count and bytes. After the list is rebuilt it notifies the
 * adapter and shows the total size, formatted in short form with its first word highlighted.
 */
package unnamed;

import android.text.SpannableString;
import android.text.format.Formatter;

import androidx.loader.app.LoaderManager;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.activity.GalleryRecyclerviewActivity;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GalleryScanCallback
  implements ImageResultCallback<ImageFile>
{
  public final GalleryRecyclerviewActivity activity;
  
  public GalleryScanCallback(GalleryRecyclerviewActivity activity)
  {
    this.activity = activity;
  }
  
  // Adds a header, the images and a footer for each group, then shows the total size.
  @Override
  public void onResult(List<TimestampedKey2<ImageFile>> groups)
  {
    Objects.requireNonNull(this.activity);
    // Loader 0 is destroyed once its results arrive, so it stops delivering further results.
    LoaderManager.getInstance(this.activity).destroyLoader(0);
    // Totals reset on each call, but tempCount and selectedItems do not, so group indexes keep
    // rising across calls and new rows are appended after existing ones.
    this.activity.totalSize = 0L;
    this.activity.count = 0;
    int i = 0;
    while (i < groups.size())
    {
      String tag = groups.get(i).tag;
      this.activity.tempCount++;
      ArrayList<ImageFile> images = (ArrayList)groups.get(i).items;
      GalleryItem galleryItem = new GalleryItem();
      // Row types: 1 is a header carrying the group tag, 3 is one image, 2 is a footer; all rows
      // of a group share one groupIndex. Two groups of 2 and 1 images add 4 + 3 = 7 rows.
      galleryItem.viewType = 1;
      galleryItem.title = groups.get(i).tag;
      galleryItem.groupIndex = this.activity.tempCount;
      this.activity.selectedItems.add(galleryItem);
      int j = 0;
      while (j < images.size())
      {
        ImageFile imageFile = images.get(j);
        galleryItem = new GalleryItem();
        galleryItem.viewType = 3;
        galleryItem.imageFile = imageFile;
        galleryItem.groupIndex = this.activity.tempCount;
        this.activity.selectedItems.add(galleryItem);
        this.activity.totalSize += imageFile.size;
        this.activity.count++;
        j += 1;
      }
      galleryItem = new GalleryItem();
      galleryItem.viewType = 2;
      galleryItem.groupIndex = this.activity.tempCount;
      this.activity.selectedItems.add(galleryItem);
      i += 1;
    }
    this.activity.adapter.notifyDataSetChanged();
    SpannableString sizeText = CommonUtils.highlightFirstWord(Formatter.formatShortFileSize(MyApplication.instance, this.activity.totalSize), 30, R.color.text_grey);
    this.activity.storageText.setText(sizeText);
  }
}
