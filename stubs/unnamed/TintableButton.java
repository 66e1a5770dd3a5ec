// Stand-in for androidx TintableCompoundButton (renamed copies' dependency): a button that takes a tint from the compat helper.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface TintableButton {
    void setSupportButtonTintList(ColorStateList tint);

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}
