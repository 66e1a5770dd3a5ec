/*
 * Picks one of two drawable sets at random when the view is built, prepares two bottom-anchored
 * layout parameter sets and a pool of four interpolators, and records its measured size so random
 * points can be drawn inside its bounds. The constructor runs once, onMeasure refreshes the size
 * fields on each pass, and getPointF reads those fields, so the points it returns depend on a
 * measure pass having happened.
 */
package com.lorlebex.antivirus.main.view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.lorlebex.antivirusfree.R;

import java.util.Random;

import unnamed.BasePermissionHelper;

public class BalloonRelativeLayout extends RelativeLayout {

    public Interpolator linearInterpolator = new LinearInterpolator();
    public Interpolator accelerateInterpolator = new AccelerateInterpolator();
    public Interpolator decelerateInterpolator = new DecelerateInterpolator();
    public Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    public Drawable[] balloonDrawables;

    public int viewHeight;
    public int viewWidth;
    public RelativeLayout.LayoutParams squareLayoutParams;
    public RelativeLayout.LayoutParams tallLayoutParams;
    /**
     * Converts density-independent pixels to pixels, adding 0.5 before truncating so the result
     * rounds to the nearest pixel; for example 50 dp at density 2.75 gives 137.5 + 0.5 = 138.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here; they also run before the constructor body, which is why the interpolator fields are
     * non-null when the array is built at the end of it.
     */
    public int balloonSize = dpToPx(this.getContext(), 50);
    public Interpolator[] interpolators;
    public Context context;

    public BalloonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;

        // Randomly use either the bubble set or the balloon set
        if (new Random().nextBoolean()){
            // The array holds three entries in this branch and four in the other, so any code
            // picking an index must use balloonDrawables.length rather than a fixed count.
            this.balloonDrawables = new Drawable[3];
            Drawable ballonPink = BasePermissionHelper.getDrawable(this.context, R.drawable.main_flow_bubble_pink);
            Drawable ballonPurple = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_bubble_purple);
            Drawable ballonBlue = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_bubble_blue);

            this.balloonDrawables[0] = ballonPink;
            this.balloonDrawables[1] = ballonPurple;
            this.balloonDrawables[2] = ballonBlue;
        }else {
            this.balloonDrawables = new Drawable[4];
            Drawable ufo = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_ballon_red);
            Drawable ufo2 = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_ballon_yellow);
            Drawable ufo3 = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_ballon_blue);
            Drawable ufo4 = BasePermissionHelper.getDrawable(this.context,R.drawable.main_flow_ballon_green);
            this.balloonDrawables[0] = ufo;
            this.balloonDrawables[1] = ufo2;
            this.balloonDrawables[2] = ufo3;
            this.balloonDrawables[3] = ufo4;
        }

        this.squareLayoutParams = new RelativeLayout.LayoutParams(this.balloonSize, this.balloonSize);
        this.squareLayoutParams.addRule(12, -1);

        // Unlike the square parameters, these take a fixed 50 by 100 dp size rather than
        // balloonSize, so changing balloonSize does not resize them.
        this.tallLayoutParams = new RelativeLayout.LayoutParams(dpToPx(this.getContext(), 50), dpToPx(this.getContext(), 100));
        this.tallLayoutParams.addRule(12, -1);

        this.interpolators = new Interpolator[]{linearInterpolator, accelerateInterpolator, decelerateInterpolator, accelerateDecelerateInterpolator};
    }

    public Random random = new Random();

    private PointF getPointF() {
        PointF pointF = new PointF();
        // Before the first measure pass viewWidth is 0 and the point stays at (0, 0); once
        // measured, x falls in [0, viewWidth) and y in [0, viewHeight).
        if (this.viewWidth > 0) {
            pointF.x = (float) random.nextInt(this.viewWidth);
            pointF.y = (float) random.nextInt(this.viewHeight);
        }
        return pointF;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = this.getMeasuredWidth();
        this.viewHeight = this.getMeasuredHeight();
    }
}
