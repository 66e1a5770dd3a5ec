/*
 * Plays the junk-clean result screen. onCreate binds the views, loads bitmap frames from assets,
 * takes the cleaned paths from the intent and pads or trims them to 65, writes the freed size into
 * releaseText, and fills positions with bullet start offsets. It then slides two lines in, posts
 * StartBulletsRunnable after one second and ShowAdRunnable after four, and configures resultView.
 * flyBullet animates one view in from a random entry of positions, and both kinds of animator set
 * built here go into the inherited animators list; onDestroy releases resultView's children, the
 * two animation holders and the handler.
 */
package com.lorlebex.antivirus.junk.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.OkCircleView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirus.junk.view.GearView;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

import unnamed.AdLoader;
import unnamed.ArrowAnimListener;
import unnamed.BaseActivity;
import unnamed.BatteryItem;
import unnamed.CommonUtils;
import unnamed.BulletFlyListener;
import unnamed.ShowAdRunnable;
import unnamed.SizeText;
import unnamed.StartBulletsRunnable;
import unnamed.StateHolder;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;

public class JunkResultActivity extends BaseActivity {
    public FrameLayout mainLayout;
    public ImageView leftLine, rightLine, fanImage, backgroundDot, arrowImage, arrowImage2;
    /**
     * Start scales for flying bullets, set in onCreate; flyBullet picks an index from 0 to 3 with
     * nextInt(4).
     */
    public float[] scales = new float[5];
    /**
     * Five frames loaded from assets in onCreate.
     */
    public Bitmap[] bitmaps = new Bitmap[5];
    public LinearLayout nowLayout;
    /**
     * Start offsets for flyBullet, 28 entries added in onCreate; they are relative to each
     * bullet's laid-out place because every flight ends at translation 0.
     */
    public ArrayList<BatteryItem> positions = new ArrayList<>();
    public ResultBackGroundView backgroundView;
    public GearView gearView;
    /**
     * The same six views as bullet0 to bullet5, held in an array for indexed access.
     */
    public ImageView[] bullets = new ImageView[6];
    public ImageView bullet0, bullet1, bullet2, bullet3, bullet4, bullet5;
    public Handler handler;
    public int counter = 0;
    public ResultView3 resultView;
    public OkCircleView okCircleView;
    public TextView releaseText, nowCleanText, nowText;
    /**
     * Both are passed to closeQuietly in onDestroy.
     */
    public StateHolder firstAnimSet, secondAnimSet;
    /**
     * Replaced in onCreate by the intent's cleanStrs list, so this initial empty list is
     * discarded.
     */
    public ArrayList<String> cleanPaths = new ArrayList<>();
    public AdLoader adHelper;
    /**
     * Read from the saveTotalSize extra; 0 when the extra is missing.
     */
    public long totalSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_roll_clean);

        int color = getResources().getColor(R.color.main_blue);
        // A failure while coloring the status bar is swallowed so the rest of the screen still
        // builds.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        arrowImage2 = (ImageView) findViewById(R.id.iv_arrow2);
        mainLayout = (FrameLayout) findViewById(R.id.fl_main);
        nowLayout = (LinearLayout) findViewById(R.id.ll_now);
        fanImage = (ImageView) findViewById(R.id.iv_fan);
        leftLine = (ImageView) findViewById(R.id.iv_left_line);
        rightLine = (ImageView) findViewById(R.id.iv_right_line);
        backgroundDot = (ImageView) findViewById(R.id.iv_background_dot);
        gearView = (GearView) findViewById(R.id.gv_main);
        backgroundView = (ResultBackGroundView) findViewById(R.id.rbv_main);
        okCircleView = (OkCircleView) findViewById(R.id.ok_1);

        releaseText = (TextView) findViewById(R.id.tv_release);
        nowCleanText = (TextView) findViewById(R.id.tv_now_clean);
        nowText = (TextView) findViewById(R.id.tv_now);

        resultView = (ResultView3) findViewById(R.id.rv_ok);

        bullet0 = (ImageView) findViewById(R.id.iv_bullet_0);
        bullet1 = (ImageView) findViewById(R.id.iv_bullet_1);
        bullet2 = (ImageView) findViewById(R.id.iv_bullet_2);
        bullet3 = (ImageView) findViewById(R.id.iv_bullet_3);
        bullet4 = (ImageView) findViewById(R.id.iv_bullet_4);
        bullet5 = (ImageView) findViewById(R.id.iv_bullet_5);
        bullets[0] = bullet0;
        bullets[1] = bullet1;
        bullets[2] = bullet2;
        bullets[3] = bullet3;
        bullets[4] = bullet4;
        bullets[5] = bullet5;

        // Loads five asset bitmaps into bitmaps; the first of them is loaded again below for
        // fanImage.
        for (int i = 0; i < 5; i++) {
            bitmaps[i] = CommonUtils.loadAssetBitmap(this, "aaa/ccc" + (i + 1) + ".db");
        }

        leftLine.setImageBitmap(CommonUtils.loadAssetBitmap(this, "aaa/bb1.xml"));
        rightLine.setImageBitmap(CommonUtils.loadAssetBitmap(this, "aaa/bb2.xml"));
        fanImage.setImageBitmap(CommonUtils.loadAssetBitmap(this, "aaa/ccc1.db"));

        // Created on the main thread in onCreate, so every runnable posted to it runs on the UI
        // thread.
        handler = new Handler();

        // Fill the list up to 65 paths from external storage (breadth-first), or trim it to 65
        cleanPaths = getIntent().getStringArrayListExtra("cleanStrs");
        // The label lets either loop leave the whole if-block at once. Example: 60 paths from the
        // intent give itemCount 5; top-level files of external storage are added first, queued
        // directories are then scanned first-in-first-out, and the fifth added file ends
        // collection. With too few files on storage the list stays below 65.
        collect:
        if (cleanPaths.size() < 65) {
            int itemCount = 65 - cleanPaths.size();
            File file = Environment.getExternalStorageDirectory();
            if (file.exists()) {
                LinkedList<File> dirs = new LinkedList<>();
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files != null) {
                        // count is shared by the top-level pass and the queue pass, so itemCount
                        // caps both together.
                        int count = 0;
                        for (File f : files) {
                            if (f.isDirectory()) {
                                dirs.add(f);
                            } else {
                                cleanPaths.add(f.getAbsolutePath());
                                if (++count >= itemCount)
                                    break collect;
                            }
                        }
                        while (!dirs.isEmpty()) {
                            File tmp = dirs.removeFirst();
                            if (tmp.isDirectory()) {
                                files = tmp.listFiles();
                                // listFiles returns null for a directory it cannot read; that
                                // directory is skipped.
                                if (files == null)
                                    continue;
                                for (File f : files) {
                                    if (f.isDirectory()) {
                                        dirs.add(f);
                                    } else {
                                        cleanPaths.add(f.getAbsolutePath());
                                        if (++count >= itemCount)
                                            break collect;

                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Trimming: with 70 paths the loop runs five times, each removing index 65 as later
            // entries shift down, leaving 65; with exactly 65 it does nothing.
            int size = cleanPaths.size();
            for (int i = 65; i < size; i++) {
                cleanPaths.remove(65);
            }
        }
        totalSize = getIntent().getLongExtra("saveTotalSize", 0);
        // formatSize splits the size into a value and a unit; both fill the junk_free string and
        // are handed again to highlightTexts along with 15 and text_grey.
        SizeText sizeText = CommonUtils.formatSize(getApplicationContext(), totalSize);
        releaseText.setText(CommonUtils.highlightTexts(getResources().getString(R.string.junk_free, StringUtils.newBuilder(" ").append(sizeText.value).toString(), sizeText.unit),
                StringUtils.joinParts(new StringBuilder(), sizeText.value, ""), sizeText.unit, 15, R.color.text_grey));

        // A bullet that gets index 0 starts at 1.2 times its size, indices 1 to 3 at 1.1, and
        // every flight shrinks to 0.6.
        scales[0] = 1.2f;
        scales[1] = 1.1f;
        scales[2] = 1.1f;
        scales[3] = 1.1f;
        scales[4] = 1.1f;

        // Start offsets of the flying bullets, in groups of four: bottom right, bottom left, top left, top right
        positions.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(80), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-80), CommonUtils.dpToPx(350)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-80), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(80), CommonUtils.dpToPx(PIVOT_Y_TOP)));
        // From here the y offsets are literal 300 and 250 values instead of PIVOT_Y_TOP, still
        // mirrored across both axes.
        positions.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-100), CommonUtils.dpToPx(-300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(100), CommonUtils.dpToPx(-300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(120), CommonUtils.dpToPx(300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-120), CommonUtils.dpToPx(300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-120), CommonUtils.dpToPx(-300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(120), CommonUtils.dpToPx(-300)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-200), CommonUtils.dpToPx(-250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(200), CommonUtils.dpToPx(-250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(250), CommonUtils.dpToPx(250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-250), CommonUtils.dpToPx(250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(-250), CommonUtils.dpToPx(-250)));
        positions.add(new BatteryItem(CommonUtils.dpToPx(250), CommonUtils.dpToPx(-250)));

        // Bullets start after one second, which is also the duration of the line slide below.
        handler.postDelayed(new StartBulletsRunnable(this), 1000);
        // Each line slides in from 100 dp outside its own side to its laid-out place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(leftLine, "TranslationX", -CommonUtils.dpToPx(100), 0);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(rightLine, "TranslationX", CommonUtils.dpToPx(100), 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator, animator1);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new ArrowAnimListener(this));
        animatorSet.start();
        // Kept in the inherited animators list alongside the bullet sets that flyBullet adds.
        animators.add(animatorSet);

        adHelper = new AdLoader(this);
        // The ad request starts now, while showing it is deferred four seconds through
        // ShowAdRunnable on the same handler.
        adHelper.loadAd("ca-app-pub-0000000000000000/0000000000");
        handler.postDelayed(new ShowAdRunnable(this), 4000);

        resultView.showSimilarAndBigFile();

        // releaseText and okCircleView become resultView's dynamic views, and the 180 and 48
        // margins and backgroundView are set on it before the screen shows.
        resultView.setDynamicView(new View[]{releaseText , okCircleView});
        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);
        resultView.setRbv_main(backgroundView);
    }

    /**
     * Length of one bullet flight in milliseconds.
     */
    private static final int FLY_TIME = 400;
    /**
     * Top y offset in dp used by the first three groups of positions.
     */
    private static final int PIVOT_Y_TOP = -350;

    /**
     * Animates one bullet view from a random offset in positions back to its laid-out place over
     * FLY_TIME, shrinking it from a random start scale to 0.6, then hands it to BulletFlyListener;
     * the set is added to the activity's animators list.
     */
    public static void flyBullet(final JunkResultActivity activity, View view) {
        Random random = new Random();
        int i = random.nextInt(activity.positions.size());
        BatteryItem pos = activity.positions.get(i);
        int j = random.nextInt(4);
        // The rotation turns the view to match its path: a positive slope gives -(90 -
        // atan(slope)), a negative one gives 90 - atan(-slope). Example: slope 1.75 has an atan of
        // about 60.3 degrees, so the rotation is about -29.7; slope -1.75 gives about 29.7.
        float slope = pos.y / pos.x;
        float rotation = slope > 0 ? (float) -(90.0 - Math.toDegrees(Math.atan(slope)))
                : (float) (90.0 - Math.toDegrees(Math.atan(-slope)));
        view.setRotation(rotation);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "TranslationX", pos.x, 0);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "TranslationY", pos.y, 0);
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "ScaleX", activity.scales[j], 0.6f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "ScaleY", activity.scales[j], 0.6f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY, animatorScaleX, animatorScaleY);
        set.addListener(new BulletFlyListener(activity, view));
        set.setDuration(FLY_TIME);
        set.start();
        activity.animators.add(set);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultView != null)
            resultView.removeAllViews();
        CommonUtils.closeQuietly(firstAnimSet);
        CommonUtils.closeQuietly(secondAnimSet);
        CommonUtils.clearHandler(handler);
    }
}
