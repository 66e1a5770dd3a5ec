// Stand-in for appcompat's AppCompatTextHelper (renamed copies' dependency): applies appcompat's textAllCaps attribute.
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[] {R.attr.textAllCaps}, defStyleAttr, 0);
        try {
            if (array.hasValue(0)) {
                view.setAllCaps(array.getBoolean(0, false));
            }
        } finally {
            array.recycle();
        }
    }
}
