/*
 * Forwards each click on its view to the holder's onButtonClick; the JunkGroup passed to the
 * constructor is not kept.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {
    public final JunkGroup.JunkGroupHolder listener;

    public ButtonClickListener(JunkGroup group, JunkGroup.JunkGroupHolder listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onButtonClick();
    }
}
