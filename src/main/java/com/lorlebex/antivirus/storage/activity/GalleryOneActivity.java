/*
 * Shows images full screen, one per page. onCreate reads the start position and the ticked images
 * from the extras that GalleryActivity.openImage sets. initViews then loads images through
 * CommonUtils.loadImages with BrowserCallback, and PhotoPagerAdapter builds one zoomable PhotoView
 * for each entry of images. Pressing back returns the ticked list as ResultBrowserImage with
 * RESULT_OK and closes the screen.
 */
package com.lorlebex.antivirus.storage.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.storage.filter.entity.ImageFile;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;

import unnamed.BrowserCallback;
import unnamed.CommonUtils;
import unnamed.BaseActivity2;

public class GalleryOneActivity extends BaseActivity2 {

    public ImageView imageView;
    public int startIndex = 0;
    public ViewPager pager;
    public int currentIndex = 0;

    /**
     * Backs the pager: getCount is its size and each page loads the path at its position, so an
     * empty list gives no pages.
     */
    public ArrayList<ImageFile> images =
            new ArrayList<>();
    /**
     * Null when the extra is missing, and then back returns a null list.
     */
    public ArrayList<ImageFile> selectedImages;

    @Override
    public void onBackPressed() {
        Intent intent=new Intent();
        intent.putParcelableArrayListExtra("ResultBrowserImage",selectedImages);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filemaneger_image_browser);
        // Extras are read before super.onCreate so they are in place for anything that runs during
        // the base class's onCreate; a missing index gives 0.
        startIndex = getIntent().getIntExtra("ImageBrowserInitIndex", 0);
        currentIndex = startIndex;
        selectedImages = this.getIntent().getParcelableArrayListExtra("ImageBrowserSelectedList");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        CommonUtils.loadImages(this, new BrowserCallback(this));
    }

    public class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself, so the key and the view are the same
            // object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            PhotoView photoView = new PhotoView(GalleryOneActivity.this, null);
            photoView.setEnabled(true);
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Loads through Glide's application-level manager, so the request is not bound to this
            // activity's lifecycle.
            RequestBuilder<Drawable> drawableTypeRequest2 = Glide.with(MyApplication.instance)
                    .load(images.get(position).path);
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            // crossFade sets the fade on this options object, which transition then applies to the
            // request.
            transition.crossFade();
            drawableTypeRequest2.transition(transition).into(photoView);

            container.addView(photoView);
            return photoView;
        }

    }
}
