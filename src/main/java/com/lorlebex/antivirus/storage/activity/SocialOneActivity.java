/*
 * Shows, for the one app named by the "packageName" extra, its cache size, picture and video
 * totals and up to three preview thumbnails of each. All of these values come from
 * SocialActivity's static maps, keyed by packageName. The clean button deletes the app's cache
 * paths and writes an emptied list and a zero size back into that shared entry. The picture and
 * video tiles open gallery screens for a result. When either gallery returns, onActivityResult
 * re-runs the same three setup calls that initViews makes.
 */
package com.lorlebex.antivirus.storage.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppEntry;
import unnamed.BaseActivity2;
import unnamed.CommonUtils;
import unnamed.FileDeleter;
import unnamed.GalleryItem;
import unnamed.PathBean;
import unnamed.StatusBarHelper;

public class SocialOneActivity extends BaseActivity2 {

    public TextView cacheSize;
    public ImageView picThumb1, picThumb2, picThumb3;
    public ImageView videoThumb1, videoThumb2, videoThumb3;
    public TextView picCount, picSize, videoSize, videoCount;
    public FrameLayout picContainer, videoContainer;
    public FrameLayout cacheContainer;
    public TextView cleanButton;
    public TextView cacheDetail;
    public LinearLayout videoLayout, pictureLayout;
    public TextView picDetail, videoDetail;
    /**
     * Key into every SocialActivity map read on this screen; also passed on to both gallery
     * screens.
     */
    public String packageName;
    public String appName;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_social_one);

        int statusColor = this.getResources().getColor(R.color.tab);
        // Tinting the status bar is best-effort: any exception from the helper is swallowed so the
        // screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, statusColor);
        } catch (Exception e){
        }

        // Must be set before the three calls at the end of this method, which all look it up in
        // SocialActivity's maps.
        packageName = getIntent().getStringExtra("packageName");
        appName = getIntent().getStringExtra("name");
        ((TextView)findViewById(R.id.tv_name)).setText(appName);

        cacheSize = (TextView) findViewById(R.id.tv_cache_size);
        picThumb1 = (ImageView) findViewById(R.id.iv_pic_1);
        picThumb2 = (ImageView) findViewById(R.id.iv_pic_2);
        picThumb3 = (ImageView) findViewById(R.id.iv_pic_3);
        videoThumb1 = (ImageView) findViewById(R.id.iv_video_1);
        videoThumb2 = (ImageView) findViewById(R.id.iv_video_2);
        videoThumb3 = (ImageView) findViewById(R.id.iv_video_3);
        picCount = (TextView) findViewById(R.id.tv_pic_mun);
        picSize = (TextView) findViewById(R.id.tv_pic_size);
        videoSize = (TextView) findViewById(R.id.tv_video_size);
        videoCount = (TextView) findViewById(R.id.tv_video_mun);
        picContainer = (FrameLayout) findViewById(R.id.fl_pic);
        videoContainer = (FrameLayout) findViewById(R.id.fl_video);
        cacheContainer = (FrameLayout) findViewById(R.id.fl_cache);
        cleanButton = (TextView) findViewById(R.id.tv_clean);
        cacheDetail = (TextView) findViewById(R.id.tv_cache_detail);
        videoLayout = (LinearLayout) findViewById(R.id.ll_video);
        pictureLayout = (LinearLayout) findViewById(R.id.ll_picture);
        picDetail = (TextView)findViewById(R.id.tv_pic_detail);
        videoDetail = (TextView)findViewById(R.id.tv_vid_detail);

        // Order matters: updateSizeViews hides all six thumbnails, then loadPreviewImages shows
        // only as many as there are files.
        setCleanListener();
        updateSizeViews();
        loadPreviewImages();
    }

    public final void setCleanListener(){
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps on the same view id return here without doing anything.
                if (CommonUtils.isRepeatedClick(v.getId())) {
                    return;
                }
                // Disabled before deleting so a second tap has no effect. The button is hidden
                // afterwards, and nothing here enables or shows it again, even when
                // onActivityResult re-attaches this listener.
                cleanButton.setEnabled(false);

                ArrayList<PathBean> pathBeanList = SocialActivity.appEntries.get(packageName).cachePaths;
                for (int j = 0; j < pathBeanList.size(); j++) {
                    PathBean pathBean = pathBeanList.get(j);
                    File file = new File(pathBean.path);
                    // Paths that no longer exist are skipped.
                    if (file.exists()) {
                        FileDeleter.deleteFile(file);
                        // For directories, File.delete runs after deleteFile. It removes the
                        // folder itself only if it is now empty; a folder that still holds
                        // anything is left in place.
                        if (file.isDirectory()) {
                            file.delete();
                        }
                    }
                }
                // The same list object is cleared and stored back with a size of 0. SocialActivity
                // and later runs of updateSizeViews then see this app's cache as cleaned.
                pathBeanList.clear();
                SocialActivity.appEntries.get(packageName).cachePaths = pathBeanList;
                SocialActivity.appEntries.get(packageName).cacheSize = 0;
                // Shows a formatted zero instead of measuring the deleted paths again.
                String formatterSize = Formatter.formatShortFileSize(MyApplication.instance, 0);
                cacheSize.setText(formatterSize);
                cacheDetail.setText(SocialOneActivity.this.getResources().getString(R.string.junk_cleaned));
                cleanButton.setVisibility(View.GONE);

                // Shrinks the cache tile to a fixed 105.5 dp height with an 8 dp top margin. This
                // is the same shape updateSizeViews gives an empty picture or video tile.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (CommonUtils.dpToPx(105.5f)));
                // 设置上外层子组件的上间距
                llp.topMargin = (int) CommonUtils.dpToPx(8);
                cacheContainer.setLayoutParams(llp);//参数设置给子组件控件，注意必须使用与父组件相同的LayoutParams
            }
        });

    }

    /**
     * Fills the size and count texts from SocialActivity's maps. The Long values are unboxed, so
     * appEntries, imageCounts and videoCounts must hold an entry for packageName. imageSizes and
     * videoSizes must also hold one whenever the matching count is above 0.
     */
    public final void updateSizeViews(){
        final AppEntry appEntry = SocialActivity.appEntries.get(packageName);
        String formatterSize = Formatter.formatShortFileSize(MyApplication.instance, appEntry.cacheSize);
        cacheSize.setText(formatterSize);

        // Every thumbnail starts hidden; loadPreviewImages makes them visible again one per file.
        picThumb1.setVisibility(View.GONE);
        picThumb2.setVisibility(View.GONE);
        picThumb3.setVisibility(View.GONE);
        videoThumb1.setVisibility(View.GONE);
        videoThumb2.setVisibility(View.GONE);
        videoThumb3.setVisibility(View.GONE);

        long number = SocialActivity.imageCounts.get(packageName);
        // No pictures: the size shows "0", the thumbnail row is hidden, and the tile takes the
        // compact 105.5 dp layout. Its click listener is removed so an empty gallery cannot be
        // opened.
        if (number == 0) {
            picSize.setText("0");
            picDetail.setText(getString(R.string.space_no_file));
            pictureLayout.setVisibility(View.GONE);
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (CommonUtils.dpToPx(105.5f)));
            llp.topMargin = (int) CommonUtils.dpToPx(8);
            picContainer.setLayoutParams(llp);
            picContainer.setOnClickListener(null);
        } else {
            String picSizeText = Formatter.formatShortFileSize(MyApplication.instance, SocialActivity.imageSizes.get(packageName));
            picSize.setText(picSizeText);
            // For example, 42 pictures gives "42 " followed by the space_piece string.
            picCount.setText(number + " " + getString(R.string.space_piece));
            picContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isRepeatedClick(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent(SocialOneActivity.this, SocialGalleryActivity.class);
                    intent.putExtra("packageName", packageName);
                    // Request code 1109 lets onActivityResult recognise a return from the picture
                    // gallery.
                    SocialOneActivity.this.startActivityForResult(intent, 1109);
                }
            });
        }


        long videoNumber = SocialActivity.videoCounts.get(packageName);
        // Same handling as pictures. Here the empty case also writes "0 " plus space_piece into
        // the count text.
        if (videoNumber == 0) {
            videoSize.setText("0");
            videoDetail.setText(getString(R.string.space_no_file));
            videoLayout.setVisibility(View.GONE);
            videoCount.setText("0 " + getString(R.string.space_piece));
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (CommonUtils.dpToPx(105.5f)));
            llp.topMargin = (int) CommonUtils.dpToPx(8);
            videoContainer.setLayoutParams(llp);
            videoContainer.setOnClickListener(null);
        } else {
            String videoSizeText = Formatter.formatShortFileSize(MyApplication.instance, SocialActivity.videoSizes.get(packageName));
            videoSize.setText(videoSizeText);
            videoCount.setText(videoNumber + " " + getString(R.string.space_piece));
            videoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtils.isRepeatedClick(v.getId())) {
                        return;
                    }
                    Intent intent = new Intent(SocialOneActivity.this, SocialGalleryVideoActivity.class);
                    intent.putExtra("packageName", packageName);
                    // Request code 1108 marks a return from the video gallery.
                    SocialOneActivity.this.startActivityForResult(intent, 1108);
                }
            });
        }
    }

    /**
     * Loads up to three picture and three video thumbnails, in list order. Each is a
     * center-cropped, cross-faded Glide load of the GalleryItem's file path.
     */
    public final void loadPreviewImages(){
        ArrayList<ImageView> mImages = new ArrayList<>();
        mImages.add(picThumb1);
        mImages.add(picThumb2);
        mImages.add(picThumb3);

        ArrayList<GalleryItem> images = SocialActivity.imageFiles.get(packageName);
        // With no picture list the method returns here, so the video thumbnails below are not
        // loaded either.
        if (images == null) return;
        for (int i = 0; i < images.size(); i++) {
            // Each pass takes the next free view from the head of the pool. With five pictures,
            // passes 0 to 2 fill the three views and pass 3 finds the pool empty and stops. With
            // two pictures, the third view stays hidden.
            if (mImages.size() == 0) {
                break;
            }
            ImageView imageView = mImages.remove(0);
            imageView.setVisibility(View.VISIBLE);

            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this activity's.
            RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(images.get(i).file.getPath()).apply(new RequestOptions().centerCrop());
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(imageView);
        }

        ArrayList<ImageView> mVideoImages = new ArrayList<>();
        mVideoImages.add(videoThumb1);
        mVideoImages.add(videoThumb2);
        mVideoImages.add(videoThumb3);

        // Read without a null check, so videoFiles must hold a list for packageName by this point.
        ArrayList<GalleryItem> videos = SocialActivity.videoFiles.get(packageName);
        for (int i = 0; i < videos.size(); i++) {
            if (mVideoImages.size() == 0) {
                break;
            }
            ImageView imageView = mVideoImages.remove(0);
            imageView.setVisibility(View.VISIBLE);

            RequestBuilder<Drawable> request = Glide.with(MyApplication.instance).load(videos.get(i).file.getPath()).apply(new RequestOptions().centerCrop());
            DrawableTransitionOptions transition = new DrawableTransitionOptions();
            transition.crossFade();
            request.transition(transition).into(imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger the same full refresh, whatever the resultCode is. It
        // re-reads the shared maps, so anything changed while a gallery was open shows up here.
        switch (requestCode) {
            case 1108://video
                setCleanListener();
                updateSizeViews();
                loadPreviewImages();
                break;
            case 1109: //picture
                setCleanListener();
                updateSizeViews();
                loadPreviewImages();
                break;
        }
    }
}
