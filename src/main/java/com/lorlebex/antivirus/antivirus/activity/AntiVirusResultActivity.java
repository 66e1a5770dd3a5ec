/*
 * Shows the result screen after an antivirus scan, driven by counts passed as intent extras. Rows
 * of ResultView3 for cleaned antivirus and clipboard items appear only for nonzero counts, and the
 * summary texts depend on whether all three scan counts are zero. Up to five icon slots are filled
 * with installed non-system apps other than this one. Half a second after creation an umbrella
 * drop-and-swing animation plays. When BaseActivity.adState is 0, an ad load starts and an
 * AdShowRunnable is posted on the same handler, so onDestroy's clearing of that handler drops both
 * delayed tasks if they are still pending.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.OkCircleView;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;
import com.lorlebex.antivirusfree.R;

import java.util.List;

import org.litepal.LitePalApplication;

import unnamed.AdLoader;
import unnamed.AdShowRunnable;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.AntivirusIgnoreClickListener;
import unnamed.ResultAnimatorListener;
import unnamed.StatusBarHelper;
import unnamed.StringUtils;

public class AntiVirusResultActivity extends BaseActivity {

    public ImageView umbrellaImage;
    public ImageView shadowImage;

    public TextView safeText;
    public TextView statusText;

    public ResultBackGroundView backgroundView;
    public ResultView3 resultView;
    public FrameLayout ignoreLayout;

    public OkCircleView okCircleView;
    public TextView releaseText;
    public TextView percentText;
    /**
     * Shared by the delayed animation and the ad runnable; onDestroy removes everything still
     * queued on it.
     */
    public Handler handler;

    /**
     * Assigned only when BaseActivity.adState is 0, so it stays null otherwise.
     */
    public AdLoader adHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_result);

        int color = getResources().getColor(R.color.main_blue);
        // An exception from the status bar helper is swallowed, leaving the default status bar
        // color without stopping the rest of setup.
        try {
            StatusBarHelper.setStatusBarColor(this, color);
        } catch (Exception e) {
        }

        umbrellaImage = (ImageView) findViewById(R.id.iv_umbrella);
        shadowImage = (ImageView) findViewById(R.id.iv_shadow);
        safeText = (TextView) findViewById(R.id.tv_safe);
        statusText = (TextView) findViewById(R.id.tv_status);
        resultView = (ResultView3) findViewById(R.id.rv_ok);
        okCircleView = (OkCircleView) findViewById(R.id.ok_1);
        releaseText = (TextView) findViewById(R.id.tv_release);
        percentText = (TextView) findViewById(R.id.tv_percent);
        backgroundView = (ResultBackGroundView) findViewById(R.id.rbv_main);

        resultView.setDynamicView(new View[]{releaseText, percentText, okCircleView});
        resultView.setRbv_main(backgroundView);

        resultView.setMarginTop(180);
        resultView.setMarginTopEnd(48);

        ignoreLayout = (FrameLayout) findViewById(R.id.fl_ignore);
        ignoreLayout.setOnClickListener(new AntivirusIgnoreClickListener(this));

        // Each count is 0 when the extra is absent, which the checks below treat as nothing found;
        // the keys must match the sender's spelling, including historyNuber.
        int clipNumber = getIntent().getIntExtra("clipNumber", 0);
        int historyNuber = getIntent().getIntExtra("historyNuber", 0);
        int appInfosProblemSize = getIntent().getIntExtra("appInfosProblemSize", 0);
        int appInfosProblemSizeDeal = getIntent().getIntExtra("appInfosProblemSizeDeal", 0);


        // The to-antivirus row is always hidden, while the antivirus row and divider appear only
        // for a nonzero appInfosProblemSizeDeal; a value of 3 gives "3 " followed by the clean
        // string.
        resultView.toAntivirusLayout.setVisibility(View.GONE);
        if (appInfosProblemSizeDeal != 0) {//存在风险
            resultView.antivirusLayout.setVisibility(View.VISIBLE);
            resultView.antivirusDivider.setVisibility(View.VISIBLE);

            int viurs = appInfosProblemSizeDeal;
            String clean = resultView.getResources().getString(R.string.clean);
            resultView.antivirusText.setText(viurs + " " + clean);
        }


        // Same pattern for the clipboard row: clipNumber 2 gives "2 " followed by the clean
        // string, and 0 leaves the row as laid out.
        if (clipNumber != 0) {//存在风险
            resultView.clipboardLayout.setVisibility(View.VISIBLE);
            resultView.clipboardDivider.setVisibility(View.VISIBLE);

            int viurs = clipNumber;
            String clean = resultView.getResources().getString(R.string.clean);
            resultView.clipboardText.setText(viurs + " " + clean);
        }

        // Takes the first non-system apps in the order getInstalledPackages returns them, skipping
        // this app. count becomes 1 to 5 after each fill and the loop stops once it exceeds 4, so
        // only slots 0 to 4 are written. Any exception, such as a failed icon lookup, is logged
        // and leaves the remaining slots unchanged.
        try {
            PackageManager pm = LitePalApplication.getContext().getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            int count = 0;
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                // 跳过自己
                if (packageInfo.packageName.equals(MyApplication.instance.getPackageName())) {
                    continue;
                }

                Drawable appIcon = AppUtils.getAppIcon(packageInfo.packageName);
                resultView.starImages[count].setImageDrawable(appIcon);
                count++;

                if (count > 4) {
                    break;
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        // The switch defaults to false; with either value the notification row and divider end up
        // hidden.
        boolean notificationOpen = AppPreferences.getInstance().sharedPreferences.getBoolean("notification_cleaner_switch_key", false);
        if (!notificationOpen) {
            resultView.notificationLayout.setVisibility(View.GONE);
            resultView.notificationDivider.setVisibility(View.GONE);
        } else {
            resultView.notificationLayout.setVisibility(View.GONE);
            resultView.notificationDivider.setVisibility(View.GONE);
        }


        // Only when clipNumber, historyNuber and appInfosProblemSize are all 0 is
        // antivirus_no_find used; any nonzero count switches to virus_no_risk. The headline texts
        // get antivirus_safe in both cases, and appInfosProblemSizeDeal takes no part in this
        // check.
        if (clipNumber == 0 && historyNuber == 0 && appInfosProblemSize == 0) {
            safeText.setText(getResources().getString(R.string.antivirus_safe));
            statusText.setText(getResources().getString(R.string.antivirus_no_find));
            releaseText.setText(getResources().getString(R.string.antivirus_safe));
            percentText.setText(getResources().getString(R.string.antivirus_no_find));
        } else {
            safeText.setText(getResources().getString(R.string.antivirus_safe));
            statusText.setText(getResources().getString(R.string.virus_no_risk));
            releaseText.setText(getResources().getString(R.string.antivirus_safe));
            percentText.setText(getResources().getString(R.string.virus_no_risk));
        }

        handler = new Handler();
        // After 500 ms the shadow fades in and the umbrella drops from 200 dp above into place
        // while fading in, then rocks one degree to each side; the set is tracked in animators and
        // reports to a ResultAnimatorListener.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator shadowAnimator = ObjectAnimator.ofFloat(shadowImage, "Alpha", 0, 1);
                shadowAnimator.setDuration(500);

                ObjectAnimator downAnimator = ObjectAnimator.ofFloat(umbrellaImage, "TranslationY", -CommonUtils.dpToPx(200.0F), 0);
                downAnimator.setDuration(1000);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(umbrellaImage, "Alpha", 0, 1);
                alphaAnimator.setDuration(500);

                ObjectAnimator leftRightAnimator = ObjectAnimator.ofFloat(umbrellaImage, "Rotation", 1, 0, -1, 0, 1, 0, -1, 0);
                AnimatorSet leftRightSet = StringUtils.setDurationAndCreateSet(leftRightAnimator, 500);
                leftRightSet.addListener(new ResultAnimatorListener(AntiVirusResultActivity.this));
                // An AnimatorSet interpolator is applied to all its children, so every step here
                // runs at linear speed.
                leftRightSet.setInterpolator(new LinearInterpolator());

                // Together these calls make drop and fade start at once, start the rotation when
                // the 1000 ms drop ends, and start the shadow fade together with the rotation, so
                // the shadow only appears after the umbrella lands.
                leftRightSet.playTogether(downAnimator, alphaAnimator);
                leftRightSet.playSequentially(downAnimator, leftRightAnimator);
                leftRightSet.playTogether(shadowAnimator, leftRightAnimator);
                leftRightSet.start();
                animators.add(leftRightSet);
            }
        }, 500);

        // A nonzero adState skips ad loading entirely; AntiVirusScanActivity sets it to 0 when it
        // is created.
        if (BaseActivity.adState != 0) {
            return;
        }

        adHelper = new AdLoader(this);
        adHelper.loadAd("ca-app-pub-0000000000000000/0000000000");
        // Posted 3000 ms after creation on the same handler as the animation, so it is dropped if
        // the screen is destroyed first.
        handler.postDelayed(new AdShowRunnable(this), 3000);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing ResultView3's children and every queued handler message keeps the delayed
        // animation and ad runnable from touching a destroyed screen.
        if (resultView != null) {
            resultView.removeAllViews();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

}
