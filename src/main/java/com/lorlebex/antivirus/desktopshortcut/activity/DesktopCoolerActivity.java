/*
 * Shows a CPU-cooler screen launched from a desktop shortcut, gated like the boost screen by a
 * ten-minute timestamp under "shortcut_desktop_cooler". On a full run it builds two views per
 * slot: a snow view for the app icon and a hidden ice view laid out identically on top of it. It
 * then starts an app load on the io scheduler and spins the snow images. startMelting waits until
 * both loadDone and scanDone are set, then starts a one-second tick stream and calls slideIceAway.
 * slideIceAway fills the slots on its first call; on later calls it slides every slot right and,
 * when the last slide ends, either refills from junkItems via showSnowFlakes or fades out the
 * whole panel.
 */
package com.lorlebex.antivirus.desktopshortcut.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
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
import unnamed.CloseActivityClickListener;
import unnamed.CoolerAnimatorListener;
import unnamed.CoolerCompleteAction;
import unnamed.CoolerEndAnimationListener;
import unnamed.CoolerErrorConsumer;
import unnamed.CoolerItem;
import unnamed.CoolerItemConsumer;
import unnamed.CoolerPresenter;
import unnamed.CommonUtils;
import unnamed.InstalledAppScanner;
import unnamed.SnowEndListener;
import unnamed.SnowMeltConsumer;
import unnamed.SnowStartListener;
import unnamed.StatusBarHelper;

public class DesktopCoolerActivity extends BaseActivity {

    public FrameLayout appContainer;
    public LinearLayout outerLayout;
    public FrameLayout upperFrame;
    public ImageView okIcon;
    public TextView okText;
    public ImageView coolerIcon;
    public TextView line1Text, line2Text;

    //result
    public Disposable loadSubscription;
    /**
     * Tick stream started by startMelting; disposed in onDestroy.
     */
    public Disposable meltSubscription;
    public boolean loadDone;
    public boolean scanDone;
    /**
     * Reset to 0 at the start of each round in showSnowFlakes and incremented as each delayed icon
     * actually appears.
     */
    public int snowMeltCount;

    // icons
    public ArrayList<ImageView> snowViews = new ArrayList<>();
    public ArrayList<ImageView> iceViews = new ArrayList<>();

    public float iconSize = (int) CommonUtils.dpToPx(40);
    public Handler handler;
    public float contentWidth;
    /**
     * Start value of the slot loop in slideIceAway.
     */
    public static final int NO_INDEX = 0;
    /**
     * True until the first slideIceAway call, which only fills the slots instead of sliding them
     * out.
     */
    public boolean firstPass = true;
    /**
     * Apps still to show. showSnowFlakes removes one per slot from the front, and an empty queue
     * triggers the closing fade.
     */
    public LinkedList<CoolerItem> junkItems = new LinkedList<>();


    public ImageView snowImage;
    public ImageView snowBackground;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desktop_cooler);
        handler = new Handler();
        int color = getResources().getColor(R.color.transparent);
        // A failure to color the status bar is ignored so the screen still opens.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {

        }
        appContainer = findViewById(R.id.fl_app);

        upperFrame = findViewById(R.id.fl_up);
        okIcon = findViewById(R.id.iv_ok);
        okText = findViewById(R.id.tv_ok);
        coolerIcon = findViewById(R.id.iv_cooler);
        line1Text = findViewById(R.id.tv_line1);
        line2Text = findViewById(R.id.tv_line2);
        findViewById(R.id.fl_click_close).setOnClickListener(new CloseActivityClickListener(this));
        outerLayout = findViewById(R.id.ll_outer);
        outerLayout.setOnClickListener(new CloseActivityClickListener(this));
        snowImage = findViewById(R.id.iv_snow);
        snowBackground = findViewById(R.id.iv_snow_background);

        outerLayout = findViewById(R.id.ll_outer);

        //check time
        long lastFinishTime = AppPreferences.getInstance().sharedPreferences.getLong("shortcut_desktop_cooler", 0L);
        long currentTime = System.currentTimeMillis();
        // 600000 ms is ten minutes; within that window only the ok icon and the "just cooled" text
        // are shown, in a 68dp-high top frame.
        if (currentTime - lastFinishTime <= 600000L) {
            outerLayout.setVisibility(View.VISIBLE);

            //hide small parts
            snowImage.setVisibility(View.GONE);
            coolerIcon.setVisibility(View.GONE);
            line1Text.setVisibility(View.GONE);
            line2Text.setVisibility(View.GONE);
            appContainer.setVisibility(View.GONE);
            snowImage.setVisibility(View.GONE);
            snowBackground.setVisibility(View.GONE);

            //show just done parts
            okIcon.setVisibility(View.VISIBLE);
            okText.setVisibility(View.VISIBLE);

            //set ok frame height
            LinearLayout.LayoutParams upLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) CommonUtils.dpToPx(68));
            upperFrame.setLayoutParams(upLayoutParams);

            okText.setText(getString(R.string.cpu_cooler_just));
        } else {
            // Stored when the run starts, so closing early still blocks a new run for ten minutes;
            // commit writes synchronously.
            AppPreferences.getInstance().editor.putLong("shortcut_desktop_cooler", System.currentTimeMillis()).commit();

            //init apps
            float screenWidth = CommonUtils.getScreenWidth(MyApplication.instance);
            contentWidth = screenWidth - CommonUtils.dpToPx(17.5f) * 2 - CommonUtils.dpToPx(8) * 2;
            float otherWidth = (int) (contentWidth - (2 * CommonUtils.dpToPx(15.5f)));
            // Worked example at 1px per dp on a 411px screen: contentWidth = 411 - 51 = 360,
            // otherWidth = 329, num = 8, gap = 9; dynamicGap = 9/7 = 1 is under 8, so num becomes
            // 6, gap 89 and dynamicGap 89/5 = 17.
            int gap = (int) (otherWidth % iconSize);
            int num = (int) (otherWidth / iconSize);
            int dynamicGap = gap / (num - 1);
            if (dynamicGap < CommonUtils.dpToPx(8)) {
                num = num - 2;
                gap = (int) (gap + 2 * iconSize);
                dynamicGap = (int) (gap / (num - 1));
            }

            for (int i = 0; i < num; i++) {
                if (i == 0) { //first one
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    layoutParams.leftMargin = (int) CommonUtils.dpToPx(15.5f);
                    imget.setLayoutParams(layoutParams);
                    snowViews.add(imget);
                    appContainer.addView(imget);

                    //add ice
                    ImageView imgo = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams1
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    layoutParams1.leftMargin = (int) CommonUtils.dpToPx(15.5f);
                    imgo.setLayoutParams(layoutParams1);
                    imgo.setImageDrawable(getResources().getDrawable(R.drawable.shortcut_desktop_ice));
                    imgo.setVisibility(View.GONE);
                    iceViews.add(imgo);
                    appContainer.addView(imgo);

                } else if (i == num - 1) { //last one
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.END);
                    layoutParams.rightMargin = (int) CommonUtils.dpToPx(15.5f);
                    imget.setLayoutParams(layoutParams);
                    snowViews.add(imget);
                    appContainer.addView(imget);

                    //add ice
                    ImageView imget2 = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams1
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.END);
                    layoutParams1.rightMargin = (int) CommonUtils.dpToPx(15.5f);
                    imget2.setLayoutParams(layoutParams1);
                    imget2.setImageDrawable(getResources().getDrawable(R.drawable.shortcut_desktop_ice));
                    imget2.setVisibility(View.GONE);
                    iceViews.add(imget2);
                    appContainer.addView(imget2);
                } else { //center ones
                    ImageView imget = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    // Middle slot i sits at 15.5dp + i * (iconSize + dynamicGap); with the example
                    // values, slot 1 is at 15 + 57 = 72px.
                    int toLeft = (int) CommonUtils.dpToPx(15.5f) + ((int) iconSize + dynamicGap) * i;
                    layoutParams.leftMargin = toLeft;
                    imget.setLayoutParams(layoutParams);
                    snowViews.add(imget);
                    appContainer.addView(imget);

                    //add ice
                    ImageView imget2 = new ImageView(this);
                    FrameLayout.LayoutParams layoutParams1
                            = new FrameLayout.LayoutParams((int) iconSize, (int) iconSize, Gravity.CENTER_VERTICAL | Gravity.START);
                    int toLeft1 = (int) CommonUtils.dpToPx(15.5f) + ((int) iconSize + dynamicGap) * i;
                    layoutParams1.leftMargin = toLeft1;
                    imget2.setLayoutParams(layoutParams1);
                    imget2.setImageDrawable(getResources().getDrawable(R.drawable.shortcut_desktop_ice));
                    imget2.setVisibility(View.GONE);
                    iceViews.add(imget2);
                    appContainer.addView(imget2);
                }
            }

            //load apps
            InstalledAppScanner scanner = new InstalledAppScanner(this);
            // Every scan result is buffered and requested at once, with delivery on the main
            // thread; the subscription is kept for onDestroy.
            loadSubscription = new FlowableCreate<>(scanner, BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CoolerItemConsumer(this), new CoolerErrorConsumer(this), new CoolerCompleteAction(this), RequestMax.INSTANCE);

            //ad placement ids
            ArrayList<String> placementIds = new ArrayList<>();
            placementIds.add("admob");
            placementIds.add("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

            presenter = new CoolerPresenter(this);

            // Both snow layers turn 1080 degrees together over 4 s, slowing toward the end; the
            // listener gets the set's events.
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(snowImage, "Rotation", 0, 1080);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(snowBackground, "Rotation", 0, 1080);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animatorx, animatory);
            animatorSet.setDuration(4000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new CoolerAnimatorListener(this));
            animatorSet.start();
            animators.add(animatorSet);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both streams and every delayed post, so no callback reaches views after
        // destruction.
        CommonUtils.disposeQuietly(loadSubscription);
        CommonUtils.disposeQuietly(meltSubscription);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Static entry point that does nothing until both flags are true, so it can be called whenever
     * either flag changes.
     */
    public static void startMelting(DesktopCoolerActivity activity) {
        if (activity.scanDone && activity.loadDone) {
            //count total apps to show, four one-second ticks per round
            int totalCount;
            double junkPackageCount = activity.junkItems.size();
            double iconCount = activity.snowViews.size();
            // Four one-second ticks per round of slots. For 13 items in 6 slots, ceil(2.17) = 3
            // rounds gives 12 ticks, emitted as 0..11, with the last at 11 s.
            totalCount = 4 * (int) Math.ceil(junkPackageCount / iconCount);
            activity.meltSubscription = Flowable.intervalRange(0, totalCount, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SnowMeltConsumer(activity, totalCount));
            // Called right after the stream starts; since firstPass is still true, this call only
            // fills the first round.
            activity.slideIceAway();
        }
    }


    /**
     * Each later call ends the current round: every slot is slid away, and the listener on the
     * last index decides whether a new round follows.
     */
    public final void slideIceAway() {
        if (firstPass) {
            //first pass only shows the icons
            firstPass = false;
            showSnowFlakes();
        } else {
            // The counter is a one-element array; its value is copied into the final local
            // position so the listener sees the index for its own slot.
            for (final int i[] = {NO_INDEX}; i[0] < snowViews.size(); i[0]++) {
                //slide snow right
                ImageView imageView = snowViews.get(i[0]);
                // Drops any earlier view animation before the new slide is attached.
                imageView.clearAnimation();
                // TranslateAnimation only shifts where the view is drawn, 400 ms to the right by
                // the row width. The layout position stays the same, so the view can be hidden and
                // reused in place for the next round.
                TranslateAnimation translateAnimation = new TranslateAnimation(0, contentWidth, 0, 0);
                translateAnimation.setDuration(400);
                imageView.setAnimation(translateAnimation);
                translateAnimation.startNow();
                //hide ice and slide it right
                final ImageView imageView1 = iceViews.get(i[0]);
                // The ice view is hidden at once; its slide is set up in the same way as the snow
                // view's.
                imageView1.setVisibility(View.GONE);
                TranslateAnimation translateAnimation1 = new TranslateAnimation(0, contentWidth, 0, 0);
                translateAnimation1.setDuration(400);
                imageView1.setAnimation(translateAnimation1);
                translateAnimation1.startNow();
                //show next round after first round move out
                final int position = i[0];
                // Only the snow slide gets a listener. All slides start in the same pass with the
                // same 400 ms, so the last index's end serves as the end of the round.
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        imageView.setVisibility(View.GONE);
                        imageView.clearAnimation();

                        // Items left: the last slot's end starts the next fill. None left: the
                        // last slot's end fades out the cooler icon, both text lines and the row
                        // together, and the listener receives the end.
                        if (junkItems.size() != 0) {
                            if (position == snowViews.size() - 1) {
                                showSnowFlakes();
                            }
                        } else if (position == snowViews.size() - 1) {

                            ObjectAnimator animator1 = ObjectAnimator.ofFloat(coolerIcon, "Alpha", 1f, 0f);
                            ObjectAnimator animator2 = ObjectAnimator.ofFloat(line1Text, "Alpha", 1f, 0f);
                            ObjectAnimator animator3 = ObjectAnimator.ofFloat(line2Text, "Alpha", 1f, 0f);
                            ObjectAnimator animator4 = ObjectAnimator.ofFloat(appContainer, "Alpha", 1f, 0f);
                            AnimatorSet animatorSet2 = new AnimatorSet();
                            animatorSet2.playTogether(animator1, animator2, animator3, animator4);
                            animatorSet2.addListener(new CoolerEndAnimationListener(DesktopCoolerActivity.this));
                            animatorSet2.start();
                            animators.add(animatorSet2);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }
    }


    /**
     * Fills slots in order from the front of junkItems and stops early when the queue empties, so
     * the last round may fill only some slots.
     */
    public final void showSnowFlakes() {
        snowMeltCount = 0;
        for (int i = 0; i < snowViews.size(); i++) {
            final ImageView snowView = snowViews.get(i);
            if (junkItems.size() == 0) {
                break;
            } else {
                // Delays of 0, 150, 300 ms and so on make the icons pop in one after another.
                int delayTime = i * 150;
                CoolerItem item = junkItems.pollFirst();
                final Drawable icon = AppUtils.getAppIcon(item.packageName);
                //if last one
                final boolean isLast = (i == snowViews.size() - 1 || junkItems.size() == 0);

                //show normal image
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // CENTER draws the icon without scaling it to the slot.
                        snowView.setScaleType(ImageView.ScaleType.CENTER);

                        // The icon is loaded through the application-level context with 8px
                        // rounded corners and a cross-fade into the slot.
                        RequestBuilder<Drawable> request = Glide.with(MyApplication.instance)
                                .load(icon).apply(new RequestOptions().transform(new RoundedCorners(8)));

                        DrawableTransitionOptions transition = new DrawableTransitionOptions();
                        transition.crossFade();
                        request.transition(transition).into(snowView);

                        //show animation
                        snowMeltCount++;
                        // Scales from 0, so the icon grows out of nothing and overshoots to 1.1.
                        ObjectAnimator animator3 = ObjectAnimator.ofFloat(snowView, "ScaleX", 0f, 1.1f);
                        ObjectAnimator animator4 = ObjectAnimator.ofFloat(snowView, "ScaleY", 0f, 1.1f);
                        ObjectAnimator animator5 = ObjectAnimator.ofFloat(snowView, "ScaleX", 1.1f, 1f);
                        ObjectAnimator animator6 = ObjectAnimator.ofFloat(snowView, "ScaleY", 1.1f, 1f);

                        AnimatorSet animatorSet1 = new AnimatorSet();
                        animatorSet1.addListener(new SnowStartListener(DesktopCoolerActivity.this, snowView));

                        animator3.setDuration(200);
                        animator4.setDuration(200);
                        animator5.setDuration(200);
                        animator6.setDuration(200);

                        // Together these calls run 3 and 4 together, then 5 after 3, with 6
                        // alongside 5: the icon grows to 1.1 in 200 ms, then settles back to 1 in
                        // the next 200 ms.
                        animatorSet1.playTogether(animator3, animator4);
                        animatorSet1.playSequentially(animator3, animator5);
                        animatorSet1.playTogether(animator5, animator6);
                        // The end listener is told whether this is the round's final icon.
                        animatorSet1.addListener(new SnowEndListener(DesktopCoolerActivity.this, isLast));
                        animatorSet1.start();
                        animators.add(animatorSet1);
                    }
                }, delayTime);
            }
        }

    }

}
