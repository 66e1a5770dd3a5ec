// Stand-in for appcompat's R.styleable arrays (renamed copies' dependency): only the arrays the copies read, in the index order they use.
package unnamed;

import androidx.appcompat.R;

public final class StyleableAttrs {
    /** android:button, buttonTint, buttonTintMode (sorted by id, as obtainStyledAttributes wants). */
    public static final int[] COMPOUND_BUTTON = {android.R.attr.button, R.attr.buttonTint, R.attr.buttonTintMode};

    private StyleableAttrs() {
    }
}
