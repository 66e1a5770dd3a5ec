/*
 * Adds nothing to NineGridLayout; its single constructor forwards context and XML attributes so
 * layouts can inflate it.
 */
package com.lorlebex.antivirus.similar.grid;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.NineGridLayout;

public class NineGridTestLayout extends NineGridLayout {
    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
