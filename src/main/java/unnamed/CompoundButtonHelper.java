/*
 * Reads a compound button's drawable, tint list and tint mode from styled attributes, and
 * reapplies stored tint settings to the button drawable. loadFromAttributes pushes the values
 * straight into the button, through the framework setters on API 21 and above and the
 * TintableButton setters below that. applyTint instead uses the hasButtonTint and
 * hasButtonTintMode flags and the stored tint values, which callers must set beforehand.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class CompoundButtonHelper {
    public final CompoundButton button;

    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean pending;

    public CompoundButtonHelper(CompoundButton button) {
        this.button = button;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // Indices 0, 1 and 2 below are positions in StyleableAttrs.COMPOUND_BUTTON; the finally
        // block recycles the array even when a setter throws.
        final TypedArray array = button.getContext().obtainStyledAttributes(attrs, StyleableAttrs.COMPOUND_BUTTON, defStyleAttr, 0);
        try {
            if (array.hasValue(0)) {
                int resourceId = array.getResourceId(0, 0);
                // A zero id means the attribute held no resource reference, so the button keeps
                // its current drawable.
                if (resourceId != 0) {
                    button.setButtonDrawable(ResourceCompat.getDrawable(button.getContext(), resourceId));
                }
            }
            if (array.hasValue(1)) {
                ColorStateList colorStateList = array.getColorStateList(1);
                if (Build.VERSION.SDK_INT >= 21) {
                    button.setButtonTintList(colorStateList);
                } else if (button instanceof TintableButton) {
                    ((TintableButton) button).setSupportButtonTintList(colorStateList);
                }
            }

            if (array.hasValue(2)) {
                // -1 is returned when the attribute is not an int, and null is passed as the
                // default mode for parseTintMode.
                PorterDuff.Mode mode = PorterDuffCompat.parseTintMode(array.getInt(2, -1), null);
                if (Build.VERSION.SDK_INT >= 21) {
                    button.setButtonTintMode(mode);
                } else if (button instanceof TintableButton) {
                    ((TintableButton) button).setSupportButtonTintMode(mode);
                }
            }
        } finally {
            array.recycle();
        }
    }

    public void applyTint() {
        Drawable buttonDrawable = CompatDrawableUtils.getButtonDrawable(button);
        if (buttonDrawable != null) {
            if (hasButtonTint || hasButtonTintMode) {
                // Wrapping then mutating gives this button its own drawable state, so the tint
                // does not spread to other users of the same drawable.
                buttonDrawable = CompatDrawableUtils.wrapDrawable(buttonDrawable).mutate();

                if (hasButtonTint) {
                    CompatDrawableUtils.setTintList(buttonDrawable, buttonTintList);
                }

                if (hasButtonTintMode) {
                    CompatDrawableUtils.setTintMode(buttonDrawable, buttonTintMode);
                }

                // Copying the button's current drawable state makes a stateful tint list show the
                // colour for the present state right away.
                if (buttonDrawable.isStateful()) {
                    buttonDrawable.setState(button.getDrawableState());
                }
                button.setButtonDrawable(buttonDrawable);
            }
        }
    }
}
