package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/** A path of a cache row: shows where it is and how big it is. */
public class ChildClickListener implements View.OnClickListener {
    public final JunkSubItem item;
    public final Activity activity;
    public final JunkSubItem2 child;
    public final String sizeText;

    public ChildClickListener(JunkSubItem item, Activity activity, JunkSubItem2 child, String sizeText) {
        this.item = item;
        this.activity = activity;
        this.child = child;
        this.sizeText = sizeText;
    }

    @Override
    public void onClick(View view) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(item.name)
                .setMessage(child.path + "\n" + sizeText)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
