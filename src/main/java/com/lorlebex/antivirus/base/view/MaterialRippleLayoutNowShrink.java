package com.lorlebex.antivirus.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A clickable frame that shows a ripple over its child when pressed, without shrinking it.
 */
public class MaterialRippleLayoutNowShrink extends FrameLayout {

    public MaterialRippleLayoutNowShrink(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(new RippleDrawable(ColorStateList.valueOf(0x33000000), null, null));
        }
    }
}
