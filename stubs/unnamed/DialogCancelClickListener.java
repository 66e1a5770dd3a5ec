// Stand-in for the rationale dialog's Cancel click (renamed copy's dependency): dismisses, then reports BUTTON_NEGATIVE.
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogInterface.OnClickListener listener;

    public DialogCancelClickListener(PermissionDialogData data, Dialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
