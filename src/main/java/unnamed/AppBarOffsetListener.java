package unnamed;

import android.animation.ValueAnimator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards each animated Integer value to the behavior's offset, always with the same coordinator and app bar
 * layouts.
 */
public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
    public final AppBarLayout.Behavior behavior;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;

    public AppBarOffsetListener(AppBarLayout.Behavior baseBehavior, CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.coordinatorLayout = coordinatorLayout;
        this.appBarLayout = appBarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values; any other type throws ClassCastException here.
        // setHeaderTopBottomOffset is package-private in material 1.1.0: the offset is set and the dependents told.
        this.behavior.setTopAndBottomOffset(((Integer) animation.getAnimatedValue()).intValue());
        this.coordinatorLayout.dispatchDependentViewsChanged(this.appBarLayout);
    }
}
