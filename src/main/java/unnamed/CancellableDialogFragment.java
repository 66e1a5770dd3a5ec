/*
 * DialogFragment that forwards cancel events to an optional listener and serves either a dialog
 * supplied through the public dialog field or a lazily built, cached empty AlertDialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class CancellableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog createdDialog;

    @Override // unnamed.BaseDialogFragment2
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }

    @Override // unnamed.BaseDialogFragment2
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        // Cancellation is silently ignored when no listener has been set.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override // unnamed.BaseDialogFragment2
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        // A dialog placed in the dialog field takes precedence and is returned as is on every
        // call.
        if (dialog != null) {
            return dialog;
        }
        this.setShowsDialog(false);
        // The fallback is built once and reused, so later calls return the same instance.
        if (this.createdDialog == null) {
            Context context = this.getContext();
            // Requires the fragment to be attached; otherwise getContext() is null and this throws
            // NullPointerException with the message "null reference".
            Objects.requireNonNull(context, "null reference");
            this.createdDialog = new AlertDialog.Builder(context).create();
        }
        return this.createdDialog;
    }
}
