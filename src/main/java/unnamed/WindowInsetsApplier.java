/*
 * Converts platform insets to WindowInsetsCompat, hands them to an InsetsCallback and returns the
 * callback's result. Below API 30 it first forwards the raw insets to any listener stored under
 * the view's animation-callback tag, and only after a change asks the view for another insets
 * pass.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.lorlebex.antivirusfree.R;

public class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {
    public final InsetsCallback callback;
    /**
     * Starts null, so the first call always counts as a change.
     */
    public WindowInsetsCompat lastInsets;
    public final View view;

    public WindowInsetsApplier(View view, InsetsCallback callback) {
        this.view = view;
        this.callback = callback;
        this.lastInsets = null;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View targetView, WindowInsets insets) {
        WindowInsetsCompat windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, targetView);
        if (Build.VERSION.SDK_INT < 30) {
            View hostView = this.view;
            View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) hostView.getTag(R.id.tag_window_insets_animation_callback);
            if (onApplyWindowInsetsListener != null) {
                onApplyWindowInsetsListener.onApplyWindowInsets(hostView, insets);
            }
            // Unchanged insets are passed on without requesting another pass
            if (windowInsetsCompat.equals(this.lastInsets)) {
                return this.callback.onApplyWindowInsets(targetView, windowInsetsCompat).toWindowInsets();
            }
        }
        this.lastInsets = windowInsetsCompat;
        WindowInsetsCompat result = this.callback.onApplyWindowInsets(targetView, windowInsetsCompat);
        if (Build.VERSION.SDK_INT >= 30) {
            return result.toWindowInsets();
        }
        // Below API 30, each change requests a new pass: requestApplyInsets from API 20,
        // requestFitSystemWindows before that.
        if (Build.VERSION.SDK_INT >= 20) {
            targetView.requestApplyInsets();
            return result.toWindowInsets();
        }
        targetView.requestFitSystemWindows();
        return result.toWindowInsets();
    }
}
