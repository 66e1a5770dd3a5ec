/*
 * Adds nothing to SelectableGridLayout; the single constructor passes context and XML attributes
 * through, so layout inflation can create it.
 */
package com.lorlebex.antivirus.similar.grid;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.SelectableGridLayout;

public class NineGridTestSDKLayout extends SelectableGridLayout {

    public NineGridTestSDKLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
