package unnamed;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lorlebex.antivirus.notificationtoggle.activity.PreviewPictureActivity;

/**
 * Shrinks the screenshot preview from full screen by (widthDelta, heightDelta) pixels as the
 * animation runs from 0 to 1, keeping it centred.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final PreviewPictureActivity activity;
    public final float widthDelta;
    public final float heightDelta;

    public ProgressUpdateListener(PreviewPictureActivity activity, float widthDelta, float heightDelta) {
        this.activity = activity;
        this.widthDelta = widthDelta;
        this.heightDelta = heightDelta;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                Math.round(ScreenUtils.getScreenWidth(activity) - widthDelta * fraction),
                Math.round(ScreenUtils.getScreenHeight(activity) - heightDelta * fraction));
        params.gravity = Gravity.CENTER;
        activity.photoView.setLayoutParams(params);
    }
}
