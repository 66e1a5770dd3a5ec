package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.lorlebex.antivirusfree.R;

/**
 * Asks before files are deleted: shows the message with Cancel and Delete buttons, and calls the
 * listener only when Delete is chosen.
 */
public class ConfirmDialog {
    public final Context context;
    public final String message;
    public OnConfirmListener listener;
    public AlertDialog dialog;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(R.string.storage_cancel, null)
                .setPositiveButton(R.string.storage_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
