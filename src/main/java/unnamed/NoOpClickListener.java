/*
 * Click listener that ignores every click; it does not keep the ListenerHost it is given.
 */
package unnamed;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener(ListenerHost listenerHost) {
    }

    @Override
    public void onClick(View v) {
    }
}
