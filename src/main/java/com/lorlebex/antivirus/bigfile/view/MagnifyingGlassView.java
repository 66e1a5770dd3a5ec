/*
 * Draws the magnifying-glass bitmap at the point held in drawPosition. Outside code moves the
 * glass by writing that public array, and every onDraw reads the array again.
 */
package com.lorlebex.antivirus.bigfile.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorlebex.antivirusfree.R;

public class MagnifyingGlassView extends View {

    /**
     * Index 0 is the bitmap's left edge and index 1 its top, in this view's pixels. Both start at
     * 0, and the constructor replaces this array with a new one.
     */
    public float[] drawPosition = new float[2];

    public MagnifyingGlassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawPosition = new float[2];
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        Drawable magnifyingGlassDrawable = getResources().getDrawable(R.drawable.bigfile_magnifyingglass);
        // The drawable is looked up on every draw, and the cast throws ClassCastException if the
        // resource is not a BitmapDrawable.
        Bitmap magnifyingGlassBitmap = ((BitmapDrawable) magnifyingGlassDrawable).getBitmap();

        canvas.drawBitmap(magnifyingGlassBitmap, drawPosition[0], drawPosition[1], null);
    }

}
