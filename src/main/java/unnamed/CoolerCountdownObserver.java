/*
 * Consumer for a countdown of ticks on the cooler result screen. An ordinary tick shows the
 * seconds left. The tick equal to totalSeconds minus one instead stops the cooling view's animator
 * and shows a random lower temperature with the dropped status. It then swaps the icon to a snow
 * drawable and flips it about its vertical axis.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import com.lorlebex.antivirus.cooler.activity.CoolerResultActivity;
import com.lorlebex.antivirusfree.R;

import java.util.Random;

import io.reactivex.functions.Consumer;

public class CoolerCountdownObserver implements Consumer {

    public final CoolerResultActivity activity;
    public final int totalSeconds;

    public CoolerCountdownObserver(CoolerResultActivity activity, int totalSeconds) {
        this.activity = activity;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void accept(Object o) {
        Long aLong = (Long) o;
        String text = "" + aLong;
        long curr = aLong;
        // Only the tick totalSeconds - 1 takes this branch, e.g. tick 9 when totalSeconds is 10.
        if (curr == totalSeconds - 1) {
            ValueAnimator animator = activity.coolingView.animator;
            if (animator != null) {
                animator.cancel();
            }

            // nextInt(20) yields 0 to 19, so temp lies between 2.0 and 3.9 in steps of 0.1; the
            // rounding trims float error to one decimal.
            float temp = new Random().nextInt(20) / 10.0F + 2.0F;
            temp = (float) Math.round(temp * 10.0F) / 10.0F;
            activity.temperatureText.setText(temp + CommonUtils.getTemperatureUnit());
            activity.statusText.setText(R.string.dropped);
            activity.coolIcon.setPadding(0, 0, 0, 0);
            activity.coolIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.cpu_cool_down_snow));

            ObjectAnimator rotationY = ObjectAnimator.ofPropertyValuesHolder(
                    activity.coolIcon, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat("rotationY", 0.0F, 180.0F)});
            rotationY.setDuration(1000L);
            rotationY.setInterpolator(new AccelerateInterpolator());
            rotationY.start();
        } else {
            // Shows two less than the seconds remaining, e.g. with totalSeconds 10, tick 3 shows
            // 5s.
            int next = (int) (totalSeconds - aLong - 2L);
            activity.temperatureText.setText(next + "s");
        }
    }
}
