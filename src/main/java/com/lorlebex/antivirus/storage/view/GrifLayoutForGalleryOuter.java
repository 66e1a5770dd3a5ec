/*
 * Gives ImageGridLayout a public constructor taking Context and AttributeSet, the pair used when a
 * view is inflated from layout XML, and adds nothing else.
 */
package com.lorlebex.antivirus.storage.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ImageGridLayout;

public class GrifLayoutForGalleryOuter extends ImageGridLayout {
    public GrifLayoutForGalleryOuter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
