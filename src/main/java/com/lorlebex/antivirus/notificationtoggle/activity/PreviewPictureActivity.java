/*
 * Shows a full-screen preview of the bitmap in CommonUtils.cachedBitmap and lets the user share
 * the file whose path is CommonUtils.cachedKey. Unless the user taps the picture, the screen
 * closes itself after five seconds. The first tap enlarges the picture, slides in the share bar
 * and pulses it. When no path is known yet, a timed Flowable feeds ProgressFunction and
 * ProgressConsumer; when a path is known, the share bar is enabled at once. onDestroy stops the
 * animation and the Flowable and clears both static cache fields.
 */
package com.lorlebex.antivirus.notificationtoggle.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorlebex.antivirusfree.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AnimationEndListener;
import unnamed.BaseActivity;
import unnamed.CommonUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import unnamed.ProgressConsumer;
import unnamed.ProgressFunction;
import unnamed.ProgressUpdateListener;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import unnamed.ScreenUtils;
import io.reactivex.schedulers.Schedulers;
import unnamed.StatusBarHelper;

public class PreviewPictureActivity extends BaseActivity {

   public boolean shown;
   public ProgressBar progressBar;
   /**
    * Set on the first tap and never reset. So the expand animation runs once, and the five-second
    * auto close does nothing afterward.
    */
   public boolean expanded;
   public AnimatorSet animatorSet;
   public PhotoView photoView;
   public LinearLayout nextLayout;
   public Disposable subscription;
   public TextView shareView;
   /**
    * Request code given to the share chooser.
    */
   public int requestCode = 888;

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      int shareRequestCode = this.requestCode;
   }

   @Override
   @TargetApi(19)
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setFlags(1024, 1024);
      this.setContentView(R.layout.activity_preview_layout);
      this.photoView = (PhotoView)this.findViewById(R.id.iv_main);
      this.nextLayout = (LinearLayout)this.findViewById(R.id.ll_next);
      this.progressBar = (ProgressBar)this.findViewById(R.id.pb_mian);
      this.shareView = (TextView)this.findViewById(R.id.tv_share);

      try {
         StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.transparent));
      } catch (Exception e) {
         ;
      }

      // The bitmap comes from the static cache, so it must be filled before this screen opens; if
      // it is null, the view shows no image. onDestroy sets it back to null.
      this.photoView.setImageBitmap(CommonUtils.cachedBitmap);
      this.photoView.setZoomable(true);
      // The first tap enlarges the preview, reveals the share bar and, when needed, waits for the picture file
      this.photoView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The expanded check makes every later tap do nothing here.
            if(!PreviewPictureActivity.this.expanded) {
               PreviewPictureActivity.this.expanded = true;
               // The deltas are the screen size minus fixed margins. A 1080 x 1920 px screen at
               // density 3 gives 1080 - 324 = 756 and 1920 - 576 = 1344. These go to
               // ProgressUpdateListener, which receives the 0 to 1 updates over 400 ms.
               float widthDelta = (float)ScreenUtils.getScreenWidth(PreviewPictureActivity.this) - CommonUtils.dpToPx(108.0F);
               float heightDelta = (float)ScreenUtils.getScreenHeight(PreviewPictureActivity.this) - CommonUtils.dpToPx(192.0F);
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(PreviewPictureActivity.this), ScreenUtils.getScreenHeight(PreviewPictureActivity.this));
               PreviewPictureActivity.this.photoView.setLayoutParams(params);
               ValueAnimator progressAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
               progressAnimator.addUpdateListener(new ProgressUpdateListener(PreviewPictureActivity.this, widthDelta, heightDelta));
               progressAnimator.setDuration(400L);
               // The share bar rises from 100 dp below its place to its place, and
               // AnimationEndListener is told when the slide ends.
               ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(PreviewPictureActivity.this.nextLayout, "TranslationY", new float[]{CommonUtils.dpToPx(100.0F), 0.0F});
               slideAnimator.setDuration(400L);
               slideAnimator.addListener(new AnimationEndListener(PreviewPictureActivity.this));
               // Seven key values make three grow-and-shrink pulses to 1.2 times size within 700
               // ms.
               ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(PreviewPictureActivity.this.nextLayout, "ScaleX", new float[]{1.0F, 1.2F, 1.0F, 1.2F, 1.0F, 1.2F, 1.0F});
               ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(PreviewPictureActivity.this.nextLayout, "ScaleY", new float[]{1.0F, 1.2F, 1.0F, 1.2F, 1.0F, 1.2F, 1.0F});
               scaleXAnimator.setDuration(700L);
               scaleYAnimator.setDuration(700L);
               PreviewPictureActivity.this.animatorSet = new AnimatorSet();
               // Together these calls set the order: progress and slide start together for 400 ms,
               // the scale pulses follow the slide, and both axes pulse at once.
               PreviewPictureActivity.this.animatorSet.playTogether(progressAnimator, slideAnimator);
               PreviewPictureActivity.this.animatorSet.playSequentially(slideAnimator, scaleXAnimator);
               PreviewPictureActivity.this.animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
               PreviewPictureActivity.this.animatorSet.start();
               PreviewPictureActivity.this.animators.add(PreviewPictureActivity.this.animatorSet);
               // An empty path means no file path is known yet. intervalRange emits 0 to 399, the
               // first at once and the rest 50 ms apart, so about 20 s at most. Each mapped value
               // reaches ProgressConsumer on the main thread until the subscription is disposed.
               if(TextUtils.isEmpty(CommonUtils.cachedKey)) {
                  PreviewPictureActivity.this.subscription = Flowable.intervalRange(0L, 400L, 0L, 50L, TimeUnit.MILLISECONDS)
                        .map(new ProgressFunction(PreviewPictureActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressConsumer(PreviewPictureActivity.this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
               } else {
                  // With a path already present, the share button appears, the progress bar goes
                  // away and the bar becomes clickable without waiting.
                  PreviewPictureActivity.this.shareView.setVisibility(View.VISIBLE);
                  PreviewPictureActivity.this.progressBar.setVisibility(View.GONE);
                  PreviewPictureActivity.this.nextLayout.setEnabled(true);
               }
            }

         }
      });
      (new Handler()).postDelayed(new Runnable() {
         @Override
         public void run() {
            // Five seconds after creation the screen closes, unless a tap has set expanded.
            if(!PreviewPictureActivity.this.expanded) {
               PreviewPictureActivity.this.finish();
            }

         }
      }, 5000L);
      this.nextLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The share sends the cached path as a file Uri. The same store link is put in the
            // text, subject, title, sms_body and description extras, so each receiving app can use
            // whichever one it reads.
            Uri uri = Uri.fromFile(new File(CommonUtils.cachedKey));
            Intent intent = new Intent("android.intent.action.SEND");
            if(uri != null) {
               intent.putExtra("android.intent.extra.STREAM", uri);
               intent.setType("image/*");
               intent.putExtra("sms_body", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
               intent.putExtra("Kdescription", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
               intent.putExtra("description", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
               intent.putExtra("android.intent.extra.TITLE", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
               intent.putExtra("android.intent.extra.SUBJECT", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
            } else {
               intent.setType("text/plain");
            }

            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.lorlebex.antivirus");
            // Wrapping the intent in a chooser lets the user pick the target app. The result
            // returns to onActivityResult with request code 888.
            intent = Intent.createChooser(intent, PreviewPictureActivity.this.getString(R.string.share));
            PreviewPictureActivity.this.startActivityForResult(intent, PreviewPictureActivity.this.requestCode);
         }
      });
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.animatorSet != null && this.animatorSet.isRunning()) {
         this.animatorSet.cancel();
      }

      // Disposing stops the timed Flowable. Clearing both cache fields means a later preview does
      // not start with this bitmap or path.
      CommonUtils.disposeQuietly(this.subscription);
      CommonUtils.cachedBitmap = null;
      CommonUtils.cachedKey = "";
   }
}
