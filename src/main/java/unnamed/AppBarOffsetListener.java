package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards each animated Integer value to behavior.G, always with the same coordinator and app bar
 * layouts.
 */
public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout.BaseBehavior behavior;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;

    public AppBarOffsetListener(AppBarLayout.BaseBehavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other type throws ClassCastException here.
        this.behavior.G(this.coordinatorLayout, this.appBarLayout, ((Integer) animation.getAnimatedValue()).intValue());
    }
}
