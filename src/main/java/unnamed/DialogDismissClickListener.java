/*
 * Click handler that dismisses a dialog and then reports a positive-button click to a
 * DialogInterface listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogInterface.OnClickListener listener;

    public DialogDismissClickListener(PermissionDialogData dialogBuilder, Dialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        dialog.dismiss();
        // -1 is DialogInterface.BUTTON_POSITIVE; the listener runs after dismiss, so it receives
        // an already dismissed dialog.
        this.listener.onClick(dialog, -1);
    }
}
