/*
 * A text view that, whenever it is created from XML, replaces its typeface with a font file loaded
 * from the app's assets.
 */
package com.lorlebex.antivirus.junk.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Typeface nTypeface=Typeface.createFromAsset(getContext().getAssets(), "lionmobi_fonticon.ttf");
        setTypeface(nTypeface);
    }
}
