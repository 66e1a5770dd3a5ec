// Stand-in for EasyPermissions' RationaleDialogConfig (renamed copy's dependency): the rationale dialog's texts and request, to and from fragment arguments.
package unnamed;

import android.os.Bundle;

public class PermissionDialogData {
    public final String positiveButton;
    public final String negativeButton;
    public final String description;
    public final int theme;
    public final int requestCode;
    public final String[] permissions;

    public PermissionDialogData(String positiveButton, String negativeButton, String description, int theme, int requestCode, String[] permissions) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.description = description;
        this.theme = theme;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public PermissionDialogData(Bundle bundle) {
        this(bundle.getString("positiveButton"), bundle.getString("negativeButton"), bundle.getString("rationaleMsg"),
                bundle.getInt("theme"), bundle.getInt("requestCode"), bundle.getStringArray("permissions"));
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("positiveButton", positiveButton);
        bundle.putString("negativeButton", negativeButton);
        bundle.putString("rationaleMsg", description);
        bundle.putInt("theme", theme);
        bundle.putInt("requestCode", requestCode);
        bundle.putStringArray("permissions", permissions);
        return bundle;
    }
}
