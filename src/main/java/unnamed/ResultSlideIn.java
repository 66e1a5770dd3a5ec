package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.base.view.ResultView3;
import com.lorlebex.antivirus.boost.view.ResultBackGroundView;

/**
 * The last step of every result screen: the background surface rises (percent 0 to 130 in 500
 * ms) and the result list slides in under the header, its top margin going from 190 to 180 dp
 * while it and the header texts fade in.
 */
public final class ResultSlideIn {

    private ResultSlideIn() {
    }

    /** Raises the background, then slides the result list in; all animators go to the screen. */
    public static void start(final BaseActivity activity, ResultBackGroundView background,
                             final ResultView3 resultView, final View... texts) {
        ObjectAnimator reveal = ObjectAnimator.ofInt(background, "percent", 0, 130);
        reveal.setDuration(500L);
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Also called when the screen's onDestroy cancels the reveal: then nothing follows.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    slideIn(activity, resultView, texts);
                }
            }
        });
        reveal.start();
        activity.animators.add(reveal);
    }

    public static void slideIn(BaseActivity activity, final ResultView3 resultView, final View... texts) {
        ValueAnimator margin = ValueAnimator.ofInt((int) CommonUtils.dpToPx(190f), (int) CommonUtils.dpToPx(180f));
        margin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) resultView.getLayoutParams();
                params.topMargin = (Integer) animation.getAnimatedValue();
                resultView.setLayoutParams(params);
            }
        });
        AnimatorSet set = new AnimatorSet();
        AnimatorSet.Builder builder = set.play(margin).with(ObjectAnimator.ofFloat(resultView, "alpha", 0.5f, 1f));
        for (View text : texts) {
            builder.with(ObjectAnimator.ofFloat(text, "alpha", 0f, 1f));
        }
        set.setDuration(300L);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                resultView.setVisibility(View.VISIBLE);
                for (View text : texts) {
                    text.setVisibility(View.VISIBLE);
                }
            }
        });
        set.start();
        activity.animators.add(set);
    }
}
