/*
 * View subclass adding nothing beyond a plain View built from a context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {

    public PlaceholderView(Context context) {
        super(context);
    }

}
