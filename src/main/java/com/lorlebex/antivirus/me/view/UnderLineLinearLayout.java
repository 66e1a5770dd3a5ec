package com.lorlebex.antivirus.me.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list drawn as a timeline: a line down the left padding from the first child to the
 * last, with a dot beside the top of each child (the clean-history records).
 */
public class UnderLineLinearLayout extends LinearLayout {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public UnderLineLinearLayout(Context context) {
        this(context, null);
    }

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setColor(0xFFBDBDBD);
        linePaint.setStrokeWidth(2 * density);
        dotPaint.setColor(0xFF1976D2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        float x = getPaddingLeft() / 2f;
        float dotOffset = 16 * density;
        float top = getChildAt(0).getTop() + dotOffset;
        float bottom = getChildAt(count - 1).getTop() + dotOffset;
        canvas.drawLine(x, top, x, bottom, linePaint);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            canvas.drawCircle(x, child.getTop() + dotOffset, 5 * density, dotPaint);
        }
    }
}
