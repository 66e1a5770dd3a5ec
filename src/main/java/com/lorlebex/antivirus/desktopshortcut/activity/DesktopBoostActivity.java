/*
 * Shows a boost screen launched from a desktop shortcut. If the time stored under
 * "shortcut_desktop_boost" is at most 600000 ms (ten minutes) old, only a short "done" message
 * appears. Otherwise it stores the current time, builds a row of icon slots sized to the screen,
 * starts a background load (work on the io scheduler, results on the main thread) and spins the
 * fan image. startBoostAnimation does nothing until both loadDone and scanDone are set. It then
 * starts the looping scan-icon sweep, a 4-second countdown stream and an app tick stream.
 * showJunkIcons moves items from the front of junkItems into the slots with staggered delays, and
 * onDestroy cancels the streams and pending handler posts.
 */
package com.lorlebex.antivirus.desktopshortcut.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableCreate;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BoostAnimationCallback;
import unnamed.BoostAnimatorListener;
import unnamed.BoostAppLoader;
import unnamed.BoostCompleteAction;
import unnamed.BoostErrorConsumer;
import unnamed.BoostIconRunnable;
import unnamed.BoostItemConsumer;
import unnamed.BoostResultConsumer;
import unnamed.CloseAreaListener;
import unnamed.CoolerItem;
import unnamed.CommonUtils;
import unnamed.DesktopBoostPresenter;
import unnamed.FileHelper;
import unnamed.StatusBarHelper;

public class DesktopBoostActivity extends BaseActivity {

    public FrameLayout appContainer;
    public LinearLayout outerLayout;
    public FrameLayout upperFrame;
    public ImageView okIcon;
    public TextView okText;
    public ImageView mainIcon;
    public TextView line1Text, line2Text;
    public ImageView ovalImage;
    public ImageView fanImage;

    //result
    public Disposable loadSubscription;
    public Disposable countdownSubscription;
    /**
     * Checked together with scanDone by startBoostAnimation, which does nothing until both are
     * true.
     */
    public boolean loadDone;
    public boolean scanDone;

    // icons
    public ArrayList<ImageView> iconViews = new ArrayList<>();

    /**
     * 40dp is cast to int before being stored, so the size is always whole pixels; it is used for
     * slot width and height and to divide the row into slots.
     */
    public float iconSize = (int) CommonUtils.dpToPx(40);
    public static final int DEFAULT_INDEX = 0;

    public ImageView scanIcon;
    public float contentWidth;
    /**
     * Set by startBoostAnimation to the number of app ticks, which is at most 20.
     */
    public int iconCount;

    public Handler handler;
    /**
     * Queue of apps still to show. showJunkIcons removes items from its front, and an empty queue
     * ends a fill early.
     */
    public LinkedList<CoolerItem> junkItems = new LinkedList<>();
    public Disposable iconSubscription;

    /**
     * Length of the countdown in ms, computed as (ticks - 1) * 4000, for example 16000 for five
     * ticks.
     */
    public int totalDuration = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop_boost);
        handler = new Handler();
        int color = getResources().getColor(R.color.transparent);
        // A failure to color the status bar is swallowed so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }

        appContainer = findViewById(R.id.fl_app);
        outerLayout = findViewById(R.id.ll_outer);
        findViewById(R.id.tv_close).setOnClickListener(new CloseAreaListener(this));

        upperFrame = findViewById(R.id.fl_up);
        okIcon = findViewById(R.id.iv_ok);
        okText = findViewById(R.id.tv_ok);
        mainIcon = findViewById(R.id.iv_icon);
        line1Text = findViewById(R.id.tv_line1);
        line2Text = findViewById(R.id.tv_line2);
        outerLayout.setOnClickListener(new CloseAreaListener(this));
        findViewById(R.id.fl_click_close).setOnClickListener(new CloseAreaListener(this));
        ovalImage = findViewById(R.id.iv_oval);
        fanImage = findViewById(R.id.iv_fan);

        //check time
        long lastFinishTime = AppPreferences.getInstance().sharedPreferences.getLong("shortcut_desktop_boost", 0L);
        long currentTime = System.currentTimeMillis();
        // 600000 ms is ten minutes since the last full run.
        if (currentTime - lastFinishTime <= 600000L) {
            outerLayout.setVisibility(View.VISIBLE);

            okText.setText(getString(R.string.boost_junk_now));
            //hide other parts
            okIcon.setVisibility(View.VISIBLE);
            okText.setVisibility(View.VISIBLE);
            mainIcon.setVisibility(View.GONE);
            line1Text.setVisibility(View.GONE);
            line2Text.setVisibility(View.GONE);
            appContainer.setVisibility(View.GONE);
            ovalImage.setVisibility(View.GONE);
            fanImage.setVisibility(View.GONE);

            //set ok frame height
            LinearLayout.LayoutParams upLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(68));
            upperFrame.setLayoutParams(upLayoutParams);
        } else {
            // The timestamp is written when a run starts, not when it ends, so reopening within
            // ten minutes shows the done message even if this run was closed early; commit writes
            // synchronously.
            AppPreferences.getInstance().editor.putLong("shortcut_desktop_boost", System.currentTimeMillis()).commit();

            //init apps
            float screenWidth = CommonUtils.getScreenWidth(MyApplication.instance);
            // Row width is the screen width minus 17.5dp and 8dp on each side.
            contentWidth = screenWidth - CommonUtils.dpToPx(17.5f) * 2 - CommonUtils.dpToPx(8) * 2;
            float otherWidth = (int) (contentWidth - (2 * CommonUtils.dpToPx(15.5f)));
            // Worked example at 1px per dp on a 360px screen: contentWidth is 309 and otherWidth
            // is 278, so num is 6 and gap is 38; dynamicGap is 38/5 = 7, which is under 8.
            int gap = (int) (otherWidth % iconSize);
            int num = (int) (otherWidth / iconSize);
            int dynamicGap = gap / (num - 1);
            // When the spacing is under 8dp, two slots are dropped and their width is spread over
            // the gaps; in the example num becomes 4, gap 118 and dynamicGap 118/3 = 39.
            if (dynamicGap < CommonUtils.dpToPx(8)) {
                num = num - 2;
                gap = (int) (gap + 2 * iconSize);
                dynamicGap = (int) (gap / (num - 1));
            }

            // The first slot is pinned to the start and the last to the end, each with a 15.5dp
            // margin. Middle slots sit at 15.5dp + i * (iconSize + dynamicGap); in the example, i
            // = 1 gives 15 + 79 = 94.
            for (int i = 0; i < num; i++) {
                if (i == 0) { //first one
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    layoutParams.leftMargin = (int) CommonUtils.dpToPx(15.5f);
                    imget.setLayoutParams(layoutParams);
                    iconViews.add(imget);
                    appContainer.addView(imget);
                } else if (i == num - 1) { //last one
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.END);
                    layoutParams.rightMargin = (int) CommonUtils.dpToPx(15.5f);
                    imget.setLayoutParams(layoutParams);
                    iconViews.add(imget);
                    appContainer.addView(imget);
                } else { //center ones
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    int toLeft = (int) CommonUtils.dpToPx(15.5f) + ((int) iconSize + dynamicGap) * i;
                    layoutParams.leftMargin = toLeft;
                    imget.setLayoutParams(layoutParams);
                    iconViews.add(imget);
                    appContainer.addView(imget);
                }
            }

            //add scan icon
            scanIcon = new ImageView(this);
            // The scan icon is 73.5dp wide. It is added after the slots, so the FrameLayout draws
            // it above them.
            FrameLayout.LayoutParams layoutParams
                    = new FrameLayout.LayoutParams((int) CommonUtils.dpToPx(73.5f), (int) CommonUtils.dpToPx(67), Gravity.CENTER_VERTICAL | Gravity.START);
            scanIcon.setLayoutParams(layoutParams);
            scanIcon.setImageDrawable(getResources().getDrawable(R.drawable.shortut_desktop_boost_scan));
            appContainer.addView(scanIcon);

            BoostAppLoader loader = new BoostAppLoader(this);
            // BUFFER queues every emitted item and RequestMax requests them all at once. The
            // subscription is kept so onDestroy can dispose it.
            loadSubscription = new FlowableCreate<>(loader, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BoostResultConsumer(this), new BoostErrorConsumer(this), new BoostCompleteAction(this), RequestMax.INSTANCE);

            //ad placement ids
            ArrayList<String> placementIds = new ArrayList<>();
            placementIds.add("admob");
            placementIds.add("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            presenter = new DesktopBoostPresenter(this);

            // Three full turns (1080 degrees) in 1.5 s, slowing toward the end; the animator is
            // added to the inherited animators list.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(fanImage, "Rotation", 0, 1080);
            animator1.setDuration(1500);
            animator1.setInterpolator(new DecelerateInterpolator());
            animator1.addListener(new BoostAnimatorListener(this));
            animator1.start();
            animators.add(animator1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing all three streams and clearing the handler stops ticks and delayed icon posts
        // from touching views after the screen is destroyed.
        CommonUtils.disposeQuietly(loadSubscription);
        CommonUtils.disposeQuietly(countdownSubscription);
        CommonUtils.disposeQuietly(iconSubscription);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static entry point that receives the activity explicitly; it returns at once unless both the
     * load and scan flags are set.
     */
    public static void startBoostAnimation(DesktopBoostActivity activity) {
        if (activity.loadDone && activity.scanDone) {
            //show main parts
            activity.fanImage.setVisibility(View.GONE);
            activity.ovalImage.setVisibility(View.GONE);
            activity.outerLayout.setVisibility(View.VISIBLE);

            //start scan icon sweep
            activity.startRotation();

            //count total appViews to show
            int totalCount;
            double junkPackageCount = activity.junkItems.size();
            double iconCount = activity.iconViews.size();
            int lastTime;
            // Rounds = ceil(junk / slots). For 13 items in 4 slots, ceil(3.25) = 4, giving 5 ticks
            // and lastTime 16000. More than 5 rounds is capped at 6 ticks and 20000 ms.
            double multipleCount = Math.ceil(junkPackageCount / iconCount);
            if (multipleCount > 5) {
                totalCount = 6;
                lastTime = (totalCount - 1) * 4000;
            } else {
                totalCount = (int) multipleCount + 1;
                lastTime = (totalCount - 1) * 4000;
            }

            activity.totalDuration = lastTime;
            int count;
            int interval;
            count = activity.iconViews.size();

            //start countdown, one tick every 4 seconds
            int totalDuration = lastTime;
            // intervalRange emits 0..totalCount-1, the first immediately and then every 4 s, so
            // the final tick lands at lastTime; the callback is given totalCount to recognise it.
            activity.countdownSubscription = Flowable.intervalRange(0, totalCount, 0, 4000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BoostAnimationCallback(activity, totalCount));

            //spread at most 20 app ticks over the whole duration
            int maxApps = activity.junkItems.size() >= 20 ? 20 : activity.junkItems.size();
            activity.iconCount = maxApps;
            // Spreads the app ticks over the countdown: 16000 / 13 = 1230 ms with integer
            // division.
            interval = totalDuration / maxApps;

            // Emits maxApps + 1 values, starting at 1, with the first at time 0, so the last
            // arrives at maxApps * interval; 13 * 1230 = 15990 ms, just inside the countdown.
            activity.iconSubscription = Flowable.intervalRange(1, maxApps + 1, 0, interval, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BoostItemConsumer(activity));
        }
    }

    /**
     * Runs in order: a slide from one icon width off the left edge to one icon width past the
     * right, a 180-degree flip, a slide back and a flip back. The end listener calls this method
     * again, so the sweep repeats, and each repeat adds a new set to animators.
     */
    public final void startRotation() {
        //sweep scan icon across and back, flipping it at each end
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(scanIcon, "TranslationX", -CommonUtils.dpToPx(73.5f), contentWidth + CommonUtils.dpToPx(73.5f));
        animator6.setDuration(2000);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(scanIcon, "Rotation", 0, 180);
        animatorX.setDuration(1);
        ObjectAnimator animator7 = ObjectAnimator.ofFloat(scanIcon, "TranslationX", contentWidth + CommonUtils.dpToPx(73.5f), -CommonUtils.dpToPx(73.5f));
        animator7.setDuration(2000);
        ObjectAnimator animator8 = ObjectAnimator.ofFloat(scanIcon, "Rotation", 180, 0);
        final AnimatorSet animatorSet = FileHelper.withDelay(animator8, 1);
        animatorSet.playSequentially(animator6, animatorX, animator7, animator8);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startRotation();
            }
        });
        animatorSet.start();
        animators.add(animatorSet);
    }

    /**
     * Fills slots left to right, stopping as soon as the queue is empty. Each app is removed when
     * shown, so it appears only once. Posts are delayed by i * 150 ms (0, 150, 300, 450 for four
     * slots), which makes the icons appear one after another.
     */
    public static void showJunkIcons(DesktopBoostActivity activity) {
        DesktopBoostActivity context = activity;
        for (int i = 0; i < activity.iconViews.size(); i++) {
            ImageView image = activity.iconViews.get(i);
            if (activity.junkItems.size() == 0) {
                break;
            } else {
                CoolerItem item = activity.junkItems.pollFirst();
                Drawable appIcon = AppUtils.getAppIcon(item.packageName);
                activity.handler.postDelayed(new BoostIconRunnable(context, image, appIcon), i * 150);
            }
        }
    }

}
