// Stand-in for androidx OnApplyWindowInsetsListener (renamed copies' dependency).
package unnamed;

import android.view.View;

public interface InsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
