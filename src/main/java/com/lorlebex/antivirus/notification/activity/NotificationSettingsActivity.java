/*
 * Runs the notification-cleaner screen. It reads the stored cleaner switch, sets up the app list
 * and its adapter, and spins a loading view while a LauncherAppLoader runs on a new thread. The
 * list starts invisible. When the handler gets a message whose what is 1, it hides the spinner,
 * refreshes the adapter's data, shows the list and ends the spin. The items list passed to the
 * adapter is the same list this activity holds. onResume refreshes again, and onDestroy ends the
 * spinner and drops pending handler messages.
 */
package com.lorlebex.antivirus.notification.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.base.view.MyLinearLayoutManager;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppItem;
import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.FinishOnClickListener;
import unnamed.LauncherAppLoader;
import unnamed.NotificationAppAdapter;
import unnamed.StatusBarHelper;
import unnamed.SwitchChangeListener;

public class NotificationSettingsActivity extends BaseActivity {

   public RecyclerView recyclerView;
   public NotificationAppAdapter adapter;
   public List<AppItem> items = new ArrayList<>();
   public SwitchCompat cleanerSwitch;
   public FrameLayout maskLayout;
   public View loadingView;
   public ObjectAnimator rotateAnimator;
   /**
    * The handler is created while the activity is built, so its callback runs on that thread's
    * looper and may touch views. Returning false lets the Handler's own handleMessage run
    * afterward. Any exception during the reveal is swallowed.
    */
   public Handler handler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {
         if(message.what == 1) {
            try {
               Thread.currentThread().getId();
               NotificationSettingsActivity.this.loadingView.setVisibility(View.GONE);
               NotificationSettingsActivity.this.adapter.dataHolder.refresh();
               NotificationSettingsActivity.this.recyclerView.setVisibility(View.VISIBLE);
               if(rotateAnimator != null && rotateAnimator.isRunning()) {
                  rotateAnimator.end();
               }
            } catch (Exception e) {
            }
         }

         return false;
      }
   });

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_notification_settings_layout);

      try {
         StatusBarHelper.setStatusBarColor(this, this.getResources().getColor(R.color.tab));
      } catch (Exception e) {
         ;
      }

      this.recyclerView = (RecyclerView)this.findViewById(R.id.apps_list);
      this.cleanerSwitch = (SwitchCompat)this.findViewById(R.id.notification_cleaner_switch);
      this.maskLayout = (FrameLayout)this.findViewById(R.id.fl_mask);
      this.loadingView = this.findViewById(R.id.loading);
      this.recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
      this.adapter = new NotificationAppAdapter(this, this.items);
      this.recyclerView.setAdapter(this.adapter);
      this.recyclerView.addItemDecoration(new DividerItemDecoration(this.getResources(), R.color.notification_settings_divider_color, R.dimen.notification_settings_divider_height, 1));
      // The cleaner switch is off when no value has been stored, and the mask's visibility below
      // follows the same value.
      boolean switchOn = AppPreferences.getInstance().sharedPreferences.getBoolean("notification_cleaner_switch_key", false);
      this.cleanerSwitch.setChecked(switchOn);
      FrameLayout mask = this.maskLayout;
      byte visibility;
      if(switchOn) {
         visibility = 8;
      } else {
         visibility = 0;
      }

      mask.setVisibility(visibility);
      // The list stays hidden until the handler's message arrives.
      this.recyclerView.setVisibility(View.INVISIBLE);
      int color = this.getResources().getColor(R.color.main_blue);

      try {
         // This second call replaces the tab color set earlier in onCreate, so the status bar ends
         // up main_blue.
         StatusBarHelper.setStatusBarColor(this, color);
      } catch (Exception e) {
         ;
      }

      this.findViewById(R.id.iv_back).setOnClickListener(new FinishOnClickListener(this));
      this.cleanerSwitch.setOnCheckedChangeListener(new SwitchChangeListener(this));
      // One spin turns the view from 0 to 360 degrees over 1000 ms at constant speed. The animator
      // is also added to the inherited animators list, and it is ended by the handler once loading
      // is done.
      this.rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(this.loadingView, PropertyValuesHolder.ofFloat(View.ROTATION, new float[]{0.0F, 360.0F}));
      this.rotateAnimator.setDuration((long)1000);
      this.rotateAnimator.setInterpolator(new LinearInterpolator());
      this.rotateAnimator.setRepeatMode(1);
      this.rotateAnimator.setRepeatCount(-1);
      this.rotateAnimator.start();
      this.animators.add(this.rotateAnimator);
      (new Thread(new LauncherAppLoader(this))).start();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if(this.rotateAnimator != null && this.rotateAnimator.isRunning()) {
         this.rotateAnimator.end();
      }

      // Passing null removes every pending message and callback, so a late loader message cannot
      // reach the views of a destroyed activity.
      this.handler.removeCallbacksAndMessages((Object)null);
   }

   @Override
   public void onResume() {
      super.onResume();

      try {
         // Refreshes the list each time the screen comes back; any failure is ignored.
         this.adapter.dataHolder.refresh();
      } catch (Exception e) {
         ;
      }
   }
}
