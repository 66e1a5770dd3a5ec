/*
 * Plays the rocket boost result sequence on BoostResultActivity. run() shows the rocket light and
 * starts one set that reveals three lines in turn while a 1000 ms rocket animation (nowl) runs
 * alongside. When nowl starts, it schedules four handler posts that fly two groups of five views
 * in and then out. When nowl ends, the three lines rise in turn and the front line view fades, and
 * BoostResultAnimationListener takes over from there. Every step touches views and the handler on
 * activity, so run() must execute on the thread that owns those views.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.lorlebex.antivirus.boost.activity.BoostResultActivity;

/**
 * Runs the rocket boost result animation on BoostResultActivity. Every AnimatorSet it starts,
 * including those started later from handler posts, is added to activity.animators.
 */
public class BoostResultAnimator implements Runnable {

    /**
     * Source of every view, the handler and the animators list used by run() and by the runnables
     * and listeners it creates.
     */
    public final BoostResultActivity activity;

    public BoostResultAnimator(BoostResultActivity boostResultActivity) {
        this.activity = boostResultActivity;
    }

    @Override
    public void run() {
        // The light is shown at once, before any animator has started.
        activity.iv_rocket_light.setVisibility(View.VISIBLE);
        // ObjectAnimator finds the "percent" property through a setPercent(float) method on the
        // view's class, which must exist for each line view.
        ObjectAnimator scrolllinea = ObjectAnimator.ofFloat(activity.tlv_1, "percent", 0.0F, 1.0F);
        scrolllinea.setDuration(300L);
        ObjectAnimator scrolllineb = ObjectAnimator.ofFloat(activity.tlv_2, "percent", 0.0F, 1.0F);
        scrolllineb.setDuration(300L);
        ObjectAnimator scrolllinec = ObjectAnimator.ofFloat(activity.tlv_3, "percent", 0.0F, 1.0F);
        scrolllinec.setDuration(300L);
        // The line listeners only react to start, so each line becomes visible when its own
        // animator begins, not when the outer set starts.
        scrolllinea.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                activity.tlv_1.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        scrolllineb.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                activity.tlv_2.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        scrolllinec.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                activity.tlv_3.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // nowPercent runs backwards from 1 to 0 over 1000 ms. This animator's start and end
        // callbacks drive every later step.
        ObjectAnimator nowl = ObjectAnimator.ofFloat(activity.rv_rocketappear, "nowPercent", 1.0F, 0.0F);
        nowl.setDuration(1000L);
        nowl.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The rocket and its shadow appear together on nowl's first frame.
                activity.rv_rocketappear.setVisibility(View.VISIBLE);
                activity.iv_shadow.setVisibility(View.VISIBLE);

                // Delays below count from nowl's start: step2 at 100 ms for 400 ms, step3 at 200
                // ms for 400 ms, step4 at 800 ms for 600 ms, step5 at 900 ms for 600 ms. The
                // handler posts themselves are not kept in animators.
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // rv_1 gets a 0-to-0 animator, so in this set it only becomes visible.
                        // rv_2 to rv_5 drop by 20, 40, 60 and 80 dp, a steady 20 dp stagger that
                        // step4 later starts from.
                        ObjectAnimator a = ObjectAnimator.ofFloat(activity.rv_1,"TranslationY",0,0);
                        ObjectAnimator b = ObjectAnimator.ofFloat(activity.rv_2,"TranslationY",0,CommonUtils.dpToPx(20));
                        ObjectAnimator c = ObjectAnimator.ofFloat(activity.rv_3,"TranslationY",0,CommonUtils.dpToPx(40));
                        ObjectAnimator d = ObjectAnimator.ofFloat(activity.rv_4,"TranslationY",0,CommonUtils.dpToPx(60));
                        ObjectAnimator e = ObjectAnimator.ofFloat(activity.rv_5,"TranslationY",0,CommonUtils.dpToPx(80));
                        AnimatorSet step2Set = new AnimatorSet();
                        // Only this listener makes the five rv views visible, so the same views
                        // are already shown when step4 moves them.
                        step2Set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                activity.rv_1.setVisibility(View.VISIBLE);
                                activity.rv_2.setVisibility(View.VISIBLE);
                                activity.rv_3.setVisibility(View.VISIBLE);
                                activity.rv_4.setVisibility(View.VISIBLE);
                                activity.rv_5.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        // setDuration on the set is applied to all five children, so each runs for
                        // 400 ms. With the 100 ms delay, step2 ends at 500 ms, before step4 starts
                        // at 800 ms.
                        step2Set.playTogether(a,b,c,d,e);
                        step2Set.setDuration(400L);
                        step2Set.start();
                        activity.animators.add(step2Set);
                    }
                };
                activity.handler.postDelayed(r,100L);

                Runnable r2 = new Runnable() {
                    @Override
                    public void run() {
                        // Each draw view starts off to the right at 220 dp plus half the screen
                        // width and slides to 0, 20, 40, 60 or 80 dp. For example, if dpToPx(220)
                        // gives 660 px on a 1080 px wide screen, the start is 660 + 540 = 1200 px.
                        ObjectAnimator a = ObjectAnimator.ofFloat(activity.rv_draw,"TranslationX", CommonUtils.dpToPx(220) +ScreenUtils.getScreenWidth(activity)/2,0);
                        ObjectAnimator b = ObjectAnimator.ofFloat(activity.rv_draw2,"TranslationX", CommonUtils.dpToPx(220) +ScreenUtils.getScreenWidth(activity)/2,CommonUtils.dpToPx(20));
                        ObjectAnimator c = ObjectAnimator.ofFloat(activity.rv_draw3,"TranslationX", CommonUtils.dpToPx(220) +ScreenUtils.getScreenWidth(activity)/2,CommonUtils.dpToPx(40));
                        ObjectAnimator d = ObjectAnimator.ofFloat(activity.rv_draw4,"TranslationX", CommonUtils.dpToPx(220) +ScreenUtils.getScreenWidth(activity)/2,CommonUtils.dpToPx(60));
                        ObjectAnimator e = ObjectAnimator.ofFloat(activity.rv_draw5,"TranslationX", CommonUtils.dpToPx(220) +ScreenUtils.getScreenWidth(activity)/2,CommonUtils.dpToPx(80));
                        AnimatorSet step3Set = new AnimatorSet();
                        // The draw views become visible only when this set starts, 200 ms after
                        // nowl begins.
                        step3Set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {
                                activity.rv_draw.setVisibility(View.VISIBLE);
                                activity.rv_draw2.setVisibility(View.VISIBLE);
                                activity.rv_draw3.setVisibility(View.VISIBLE);
                                activity.rv_draw4.setVisibility(View.VISIBLE);
                                activity.rv_draw5.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {

                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        step3Set.playTogether(a, b, c, d, e);
                        step3Set.setDuration(400L);
                        step3Set.start();
                        activity.animators.add(step3Set);
                    }
                };
                activity.handler.postDelayed(r2,200L);

                Runnable r3 = new Runnable() {
                    @Override
                    public void run() {
                        // Step4 starts each view where step2 left it (0, 20, 40, 60, 80 dp). It
                        // pushes rv_2 to rv_5 down to half the screen height plus 80, 180, 280 and
                        // 380 dp, so the views spread 100 dp apart. rv_1 goes to a fixed 500 dp
                        // instead.
                        ObjectAnimator a = ObjectAnimator.ofFloat(activity.rv_1,"TranslationY",0,CommonUtils.dpToPx(500));
                        ObjectAnimator b = ObjectAnimator.ofFloat(activity.rv_2,"TranslationY",CommonUtils.dpToPx(20), ScreenUtils.getScreenHeight(activity)/2+CommonUtils.dpToPx(80));
                        ObjectAnimator c = ObjectAnimator.ofFloat(activity.rv_3,"TranslationY",CommonUtils.dpToPx(40), ScreenUtils.getScreenHeight(activity)/2+CommonUtils.dpToPx(180));
                        ObjectAnimator d = ObjectAnimator.ofFloat(activity.rv_4,"TranslationY",CommonUtils.dpToPx(60), ScreenUtils.getScreenHeight(activity)/2+CommonUtils.dpToPx(280));
                        ObjectAnimator e = ObjectAnimator.ofFloat(activity.rv_5,"TranslationY",CommonUtils.dpToPx(80), ScreenUtils.getScreenHeight(activity)/2+CommonUtils.dpToPx(380));
                        AnimatorSet step4Set = new AnimatorSet();
                        // No visibility listener is needed here, because step2's listener has
                        // already shown these views.
                        step4Set.playTogether(a,b,c,d,e);
                        step4Set.setDuration(600L);

                        step4Set.start();
                        activity.animators.add(step4Set);
                    }
                };
                // Step4 runs from 800 ms to 1400 ms after nowl starts, so it is still moving when
                // nowl ends at 1000 ms.
                activity.handler.postDelayed(r3,800L);

                Runnable r4 = new Runnable() {
                    @Override
                    public void run() {
                        // Step5 moves the draw views left from their step3 end positions. Each
                        // target is minus half the screen height, less a further 100 to 300 dp in
                        // 50 dp steps.
                        ObjectAnimator a = ObjectAnimator.ofFloat(activity.rv_draw,"TranslationX",0, -ScreenUtils.getScreenHeight(activity)/2- CommonUtils.dpToPx(100));
                        ObjectAnimator b = ObjectAnimator.ofFloat(activity.rv_draw2,"TranslationX",CommonUtils.dpToPx(20), - ScreenUtils.getScreenHeight(activity)/2-CommonUtils.dpToPx(150));
                        ObjectAnimator c = ObjectAnimator.ofFloat(activity.rv_draw3,"TranslationX",CommonUtils.dpToPx(40), - ScreenUtils.getScreenHeight(activity)/2-CommonUtils.dpToPx(200));
                        ObjectAnimator d = ObjectAnimator.ofFloat(activity.rv_draw4,"TranslationX",CommonUtils.dpToPx(60), - ScreenUtils.getScreenHeight(activity)/2-CommonUtils.dpToPx(250));
                        ObjectAnimator e = ObjectAnimator.ofFloat(activity.rv_draw5,"TranslationX",CommonUtils.dpToPx(80), - ScreenUtils.getScreenHeight(activity)/2-CommonUtils.dpToPx(300));
                        AnimatorSet step5Set = new AnimatorSet();
                        step5Set.playTogether(a, b, c, d, e);
                        step5Set.setDuration(600L);

                        step5Set.start();
                        activity.animators.add(step5Set);
                    }
                };
                // 900 ms leaves step3 (200 to 600 ms) finished before the same draw views are
                // moved again.
                activity.handler.postDelayed(r4,900L);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This runs after nowl's 1000 ms. By then all four posts have fired, the last at
                // 900 ms, while step4 and step5 are still running.
                ObjectAnimator step1_a = ObjectAnimator.ofFloat(activity.tlv_1, "TranslationY", 0, -CommonUtils.dpToPx(700));
                ObjectAnimator step1_b = ObjectAnimator.ofFloat(activity.tlv_2, "TranslationY", 0, -CommonUtils.dpToPx(700));
                ObjectAnimator step1_c = ObjectAnimator.ofFloat(activity.tlv_3, "TranslationY", 0, -CommonUtils.dpToPx(700));
                step1_a.setDuration(100L);
                step1_b.setDuration(100L);
                step1_c.setDuration(100L);

                // step1_d fades the front line view out. step1_e animates the rear line's alpha
                // from 0 to 0, so that view stays transparent during the set.
                ObjectAnimator step1_d=ObjectAnimator.ofFloat(activity.iv_rocket_line_front,"Alpha",1,0);
                ObjectAnimator step1_e=ObjectAnimator.ofFloat(activity.iv_rocket_line_rear,"Alpha",0,0);

                AnimatorSet step1Set = new AnimatorSet();
                // The set's duration is applied to every child, so each step1 animator runs for
                // 300 ms, not the 100 ms set above.
                step1Set.setDuration(300L);
                // playTogether ties the two alpha animators to step1_a, and playSequentially then
                // chains step1_b after step1_a and step1_c after step1_b. The fades therefore run
                // with the first line, and the three lines rise one after another.
                step1Set.playTogether(step1_d, step1_e,step1_a);
                step1Set.playSequentially(step1_a, step1_b, step1_c);
                // BoostResultAnimationListener receives step1Set's callbacks, so whatever follows
                // the rocket sequence hangs off this set's end.
                step1Set.addListener(new BoostResultAnimationListener(activity));
                step1Set.start();
                activity.animators.add(step1Set);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        AnimatorSet set = new AnimatorSet();
        // This uses the same pattern as step1Set: nowl is tied to scrolllinea, and the lines then
        // play a, b, c in order. The 900 ms of line reveals therefore overlap the 1000 ms rocket
        // animation.
        set.playTogether(scrolllinea,nowl);
        set.playSequentially(scrolllinea, scrolllineb, scrolllinec);
        set.start();
        // The set is recorded only after start(), together with the later sets, in the same
        // activity list.
        activity.animators.add(set);
    }
}
