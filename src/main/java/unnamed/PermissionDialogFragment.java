/*
 * Non-cancelable dialog fragment that shows a permission explanation and sends the OK and cancel
 * taps to click listeners. onAttach picks the callbacks target, preferring a parent fragment that
 * implements PermissionCallbacks over the host context, and onDetach clears it. onCreateDialog
 * builds the dialog from the fragment arguments, wraps the data, the fragment and that target in
 * one PermissionDialogCallback, and gives it to both click listeners.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.lorlebex.antivirusfree.R;

public class PermissionDialogFragment extends AppCompatDialogFragment
{
    public PermissionCallbacks listener;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // If neither the parent fragment nor the context implements PermissionCallbacks, listener
        // stays null and the callback below is built with null.
        if (getParentFragment() != null && (getParentFragment() instanceof PermissionCallbacks))
        {
            this.listener = (PermissionCallbacks) getParentFragment();
        }
        else if (context instanceof PermissionCallbacks)
        {
            this.listener = (PermissionCallbacks) context;
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        setCancelable(false);
        // getDialog is null during the first creation, so this guard matters only when an earlier
        // dialog exists.
        if (getDialog() != null)
        {
            getDialog().setCancelable(false);
        }
        final PermissionDialogData permissionVO = new PermissionDialogData(getArguments());
        // The callback captures listener as it is at this moment, so onAttach must already have
        // run, and a later change to the field is not seen.
        final PermissionDialogCallback callback = new PermissionDialogCallback(this, permissionVO, this.listener);
        // requireContext throws IllegalStateException if the fragment is not attached.
        Context mContext = this.requireContext();
        final Dialog dialog = new Dialog(mContext, R.style.simpleDialogStyle);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission_new, null);
        Button btn = (Button) v.findViewById(R.id.button_ok);
        TextView tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        // setFlags replaces all existing paint flags with underline only, which is why
        // antialiasing is switched back on in the next line.
        tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_cancel.getPaint().setAntiAlias(true);
        dialog.setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 设置提示内容
        tv_desc.setText(permissionVO.description);
        btn.setOnClickListener(new DialogDismissClickListener(permissionVO, dialog, callback));
        tv_cancel.setOnClickListener(new DialogCancelClickListener(permissionVO, dialog, callback));
        return dialog;
    }
}
