package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopBoostActivity;

/**
 * Shows one app's icon in its slot of the boost popup: the slot pops in (scale 0 to 1.1 to 1) and
 * becomes visible as the pop starts.
 */
public class BoostIconRunnable implements Runnable {
    public final DesktopBoostActivity activity;
    public final ImageView view;
    public final Drawable icon;

    public BoostIconRunnable(DesktopBoostActivity activity, ImageView view, Drawable icon) {
        this.activity = activity;
        this.view = view;
        this.icon = icon;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
        view.setImageDrawable(icon);
        ObjectAnimator growX = ObjectAnimator.ofFloat(view, "ScaleX", 0f, 1.1f);
        ObjectAnimator growY = ObjectAnimator.ofFloat(view, "ScaleY", 0f, 1.1f);
        ObjectAnimator settleX = ObjectAnimator.ofFloat(view, "ScaleX", 1.1f, 1f);
        ObjectAnimator settleY = ObjectAnimator.ofFloat(view, "ScaleY", 1.1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(growX).with(growY);
        set.play(settleX).with(settleY).after(growX);
        set.setDuration(200L);
        set.addListener(new ShowViewOnStartListener(activity, view));
        set.start();
        activity.animators.add(set);
    }
}
