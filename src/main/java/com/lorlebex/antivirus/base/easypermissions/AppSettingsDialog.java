package com.lorlebex.antivirus.base.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

/**
 * The EasyPermissions settings dialog: explains why a permanently denied permission is needed and
 * sends the user to this app's page in the system settings. The screen that showed it gets
 * onActivityResult with requestCode when the user comes back.
 */
public class AppSettingsDialog {
    public final Object host;
    public final int themeResId;
    public final String rationale;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int requestCode;
    public final DialogInterface.OnClickListener negativeListener;

    /**
     * host is the Activity or androidx Fragment that shows the dialog; themeResId -1 (or 0) takes
     * the host's dialog theme; negativeListener null just closes the dialog.
     */
    public AppSettingsDialog(Object host, int themeResId, String rationale, String title, String positiveButtonText,
                             String negativeButtonText, int requestCode, DialogInterface.OnClickListener negativeListener) {
        if (!(host instanceof Activity) && !(host instanceof Fragment)) {
            throw new IllegalArgumentException("Unknown host: " + host);
        }
        this.host = host;
        this.themeResId = themeResId;
        this.rationale = rationale;
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.requestCode = requestCode;
        this.negativeListener = negativeListener;
    }

    public Context getContext() {
        return host instanceof Activity ? (Activity) host : ((Fragment) host).requireContext();
    }

    /** Shows the dialog and returns it. */
    public AlertDialog show() {
        final Context context = getContext();
        AlertDialog.Builder builder = themeResId > 0 ? new AlertDialog.Builder(context, themeResId)
                : new AlertDialog.Builder(context);
        AlertDialog dialog = builder.setCancelable(false)
                .setTitle(title)
                .setMessage(rationale)
                .setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openSettings(context);
                    }
                })
                .setNegativeButton(negativeButtonText, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    /** Opens this app's details page in the system settings, for a result under requestCode. */
    public void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
        if (host instanceof Activity) {
            ((Activity) host).startActivityForResult(intent, requestCode);
        } else {
            ((Fragment) host).startActivityForResult(intent, requestCode);
        }
    }
}
