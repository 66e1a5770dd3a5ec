/*
 * Drives the junk-clean button. Pressing scales the button down; releasing scales it back up and,
 * once that animation ends, runs the clean step. The clean step slides the button away and adds
 * the cleanable size to a saved per-day record and to a running total in preferences. When no
 * group is selected it also trims and re-sorts the list, then starts a repeating timer task,
 * collects item keys into the activity's clean list and starts a worker thread over the scan data.
 * All shared state lives in public fields of the activity.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorlebex.antivirus.junk.activity.JunkScanSDKActivity;
import com.lorlebex.antivirus.me.bean.JunInfoSave;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.litepal.crud.DataSupport;

public class JunkScanTouchListener implements View.OnTouchListener
{
    /**
     * The activity's public fields are read and written directly by the touch handler, the timer
     * task and the worker thread set up below.
     */
    public final JunkScanSDKActivity activity;

    public JunkScanTouchListener(JunkScanSDKActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            activity.scanAnimation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_down);
            activity.nextText.startAnimation(activity.scanAnimation);
        }

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // The animation is reloaded on every release so that this listener is attached to a
            // fresh instance before it starts.
            activity.scanAnimation = AnimationUtils.loadAnimation(activity, R.anim.but_scale_up);
            activity.scanAnimation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // Runs after the scale-up finishes, so a quick second release on the same view
                    // id is dropped here and does not start a second clean.
                    if(CommonUtils.isRepeatedClick(activity.nextText.getId())){
                        return;
                    }

                    // Slides the button 100 dp down over 500 ms; the animator is kept in the
                    // activity's list so it can be reached later.
                    ObjectAnimator nextTextAnimator = ObjectAnimator.ofFloat(activity.nextText, "TranslationY", 0, CommonUtils.dpToPx(100));
                    nextTextAnimator.setDuration(500);
                    nextTextAnimator.start();
                    activity.animators.add(nextTextAnimator);

                    Long tsLong = System.currentTimeMillis();

                    Integer MILLISECONDS_PER_SECOND = 1000;
                    Integer SECONDS_PER_MINUTE = 60;
                    Integer MINUTES_PER_HOUR = 60;
                    Integer HOURS_PER_DAY = 24;
                    // Whole days since the epoch in UTC. For example, 90,061,000 ms gives 1 day,
                    // then 1 hour, 1 minute and 1 second from the remainders. Only the day number
                    // is read below, as the key of the daily record.
                    Long days = tsLong / (MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR*HOURS_PER_DAY);
                    Long hours = (tsLong-(days*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR*HOURS_PER_DAY))) / (MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR);
                    Long minutes = (tsLong-(days*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR*HOURS_PER_DAY))-(hours*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR))) / (MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE);
                    Long sec = (tsLong-(days*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR*HOURS_PER_DAY))-(hours*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE*MINUTES_PER_HOUR))-(minutes*(MILLISECONDS_PER_SECOND*SECONDS_PER_MINUTE))) / (MILLISECONDS_PER_SECOND);

                    long day = days;

                    JunInfoSave info = null;
                    try {
                        // Finds the record whose times column equals the day number as text. Size
                        // is added to the first match; if there is no match, a new record is built
                        // from the day, the current time and this clean's size.
                        List<JunInfoSave> junInfoSaves = DataSupport.where("times = ?", "" + day).find(JunInfoSave.class);
                        if (junInfoSaves.size() != 0) {
                            info = junInfoSaves.get(0);
                        }
                        if (info == null) {
                            info = new JunInfoSave(day,System.currentTimeMillis(),activity.cleanableSize,"" + day);
                        }else {
                            info.setSize(info.getSize() + activity.cleanableSize);
                        }
                        info.save();
                    }catch (Exception e){
                        // the daily record is optional, cleaning goes on without it
                    }

                    // Runs after the daily record is saved, so that record gets only this clean's
                    // size. The activity field is then overwritten with the running total: a
                    // stored 300 plus a cleanable 200 gives 500, which is written back.
                    activity.cleanableSize += AppPreferences.getInstance().sharedPreferences.getLong("junk_save", 0L);
                    AppPreferences.getInstance().editor.putLong("junk_save", activity.cleanableSize).commit();
                    AppPreferences.getInstance().editor.putLong("last_cleaned_time", System.currentTimeMillis()).commit();

                    activity.junkRecycler.setItemAnimator(new ScaleItemAnimator(new AccelerateInterpolator()));
                    activity.timer = new Timer();
                    // A one-element array, so the timer task can read and change the same int that
                    // this method created.
                    final int[] stopFlag = new int[]{0};
                    List<RecyclerItem> fakeItems = new ArrayList<>();
                    boolean resort = true;

                    int firstPosition = activity.adapter.getFlexibleLayoutManager().findFirstVisibleItemPosition();
                    int lastPosition = activity.adapter.getFlexibleLayoutManager().findLastVisibleItemPosition();
                    // The number of visible rows; rows 3 to 10 visible give 8.
                    int visibleCount = lastPosition - firstPosition + 1;

                    // resort only when no group is selected
                    for (JunkGroup junkGroup : activity.adapter.getGroups()) {
                        if (activity.adapter.isGroupSelected(junkGroup)) {
                            resort = false;
                            break;
                        }
                    }

                    if (resort) {
                        // Scans from position 0, not from the first visible row, and looks at up
                        // to visibleCount + 10 positions. Hidden and null items are skipped, and
                        // the scan stops once it has as many items as visible rows: 8 rows means
                        // at most 18 positions and 8 items kept.
                        for (int pos = 0; pos < visibleCount + 10; pos++) {
                            RecyclerItem item = activity.adapter.getItem(pos);

                            if (item != null && !activity.adapter.isItemHidden(item)) {
                                fakeItems.add(item);
                            }

                            if (fakeItems.size() >= visibleCount)
                                break;
                        }

                        List<RecyclerItem> items = new ArrayList<>(fakeItems);
                        activity.adapter.sortItems(items);
                        // Replaces the adapter's whole list with only the collected items, sorted,
                        // so the list shrinks to one screen. The full redraw and the totals update
                        // follow from that.
                        activity.adapter.items = items;
                        activity.adapter.notifyDataSetChanged();

                        if (activity.adapter.listener != null) {
                            activity.adapter.listener.recalculateTotals();
                        }
                    }

                    // First run after 200 ms, then every 400 ms, sharing the activity and the stop
                    // flag.
                    activity.timer.schedule(new JunkScanTimerTask(activity,stopFlag), 200, 400);

                    // Types 2 to 8 add each sub-item's sortKey and type 0 adds its packageName, in
                    // both cases only for sub-items whose checkState is 0. Other types add
                    // nothing.
                    for (JunkGroup junkGroup : activity.junkData.getGroups()) {
                        switch (junkGroup.type) {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                if (junkGroup.items != null && junkGroup.items.size() > 0) {
                                    for (JunkSubItem junkSubItem : junkGroup.items) {
                                        if (junkSubItem.checkState == 0) {
                                            activity.cleanStrings.add(junkSubItem.sortKey);
                                        }
                                    }
                                }
                                break;
                            case 0:
                                if (junkGroup.items != null && junkGroup.items.size() > 0) {
                                    for (JunkSubItem junkSubItem : junkGroup.items) {
                                        if (junkSubItem.checkState == 0) {
                                            activity.cleanStrings.add(junkSubItem.packageName);
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    activity.scanHolder = new JunkCleanTask();
                    // Started only after the clean list above is filled. The task object keeps a
                    // reference to the thread in the activity.
                    activity.scanHolder.thread = new Thread(new JunkScanRunnable(activity.scanHolder, activity.junkData));
                    activity.scanHolder.thread.start();
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            // The listener is attached before the start call, so onAnimationEnd fires for this
            // run.
            activity.nextText.startAnimation(activity.scanAnimation);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE)
        {

        }

        // Consuming every event, including ACTION_DOWN, keeps the later ACTION_UP of the same
        // gesture coming to this listener.
        return true;
    }
}
