/*
 * Runnable that starts the battery result screen's particle burst. It subscribes to a timer that
 * ticks on a computation thread and handles each tick on the main thread. Each tick flies one of
 * twelve reused image views from a random particle position back to its resting place while it
 * shrinks and fades. Every animation set is added to the activity's animators list, and the
 * subscription is stored in adContainer.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.lorlebex.antivirus.battery.activity.BatteryResultActivity;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import io.reactivex.schedulers.Schedulers;

public class BatteryResultAnimationStarter implements Runnable {

    public final BatteryResultActivity activity;

    public BatteryResultAnimationStarter(BatteryResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // intervalRange(1, 81, 0, 70 ms) emits the values 1 to 81 with no initial delay, so the
        // last tick lands at 80 × 70 = 5600 ms.
        activity.adContainer = Flowable.intervalRange(1L, 81L, 0L, 70L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        Long t = (Long) o;
                        // Tick values cycle through twelve views, e.g. tick 13 reuses the view of
                        // tick 1; snowViews must hold at least 12 entries.
                        ImageView img = activity.snowViews[(int)(t % (long)12)];
                        Random rand = new Random();
                        // particles must not be empty, since Random.nextInt throws on a bound of
                        // zero.
                        int randomNum = rand.nextInt(activity.particles.size());

                        BatteryItem item = activity.particles.get(randomNum);

                        // Picks one of the first four particleSpeeds entries as the starting
                        // scale; the view then scales down to 0.6.
                        int randomSpeed = rand.nextInt(4);

                        ObjectAnimator trX = ObjectAnimator.ofFloat(img, "TranslationX",
                                item.x, 0.0F);
                        ObjectAnimator trY = ObjectAnimator.ofFloat(img, "TranslationY",
                                item.y, 0.0F);
                        ObjectAnimator scX = ObjectAnimator.ofFloat(img, "ScaleX",
                                (float) activity.particleSpeeds[randomSpeed], 0.6F);
                        ObjectAnimator scY = ObjectAnimator.ofFloat(img, "ScaleY",
                                (float) activity.particleSpeeds[randomSpeed], 0.6F);
                        ObjectAnimator alp = ObjectAnimator.ofFloat(img, "Alpha", 1.0F, 0.0F);

                        AnimatorSet finishSet = new AnimatorSet();
                        finishSet.playTogether(trX, trY, scX, scY, alp);
                        finishSet.addListener(new BatteryItemAnimatorListener(activity, img));
                        // At 700 ms each flight spans ten 70 ms ticks, so a view is picked again
                        // about 840 ms after its last start, once its previous flight has ended.
                        finishSet.setDuration(700L);
                        finishSet.start();
                        activity.animators.add(finishSet);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
    }
}
