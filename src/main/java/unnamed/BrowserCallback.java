package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorlebex.antivirus.storage.activity.GalleryOneActivity;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.List;

/**
 * Fills GalleryOneActivity's pager with every picture found (newest first) and opens it at the
 * picture the caller asked for.
 */
public class BrowserCallback implements ImageResultCallback<ImageFile> {
    public final GalleryOneActivity activity;

    public BrowserCallback(GalleryOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<TimestampedKey2<ImageFile>> groups) {
        activity.images.clear();
        for (TimestampedKey2<ImageFile> group : groups) {
            activity.images.addAll(group.items);
        }
        activity.pager = activity.findViewById(R.id.vp_image);
        activity.pager.setAdapter(activity.new PhotoPagerAdapter());
        if (activity.startIndex >= 0 && activity.startIndex < activity.images.size()) {
            activity.pager.setCurrentItem(activity.startIndex);
        }
        activity.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activity.currentIndex = position;
            }
        });
    }
}
