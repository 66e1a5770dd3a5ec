package unnamed;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment whose arguments are kept in a field for its subclasses, with one call to close
 * it with or without state loss.
 */
public class BaseDialogFragment extends DialogFragment {
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    public void dismissDialog(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
