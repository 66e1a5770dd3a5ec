package com.lorlebex.antivirus.cooler.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.lorlebex.antivirus.boost.view.GearBoostView;

/**
 * The turning gear of the CPU cooler: the gear's arcs sweep round in a loop (percentNow 0 to 7
 * every 3.5 s) from start() until the animator is cancelled.
 */
public class CoolingView extends GearBoostView {

    public ValueAnimator animator;

    public CoolingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        animator = ValueAnimator.ofFloat(0.01f, 7f);
        animator.setDuration(3500L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPercentNow((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
