package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusIgnoreListActivity;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;

/**
 * A tap on a row of AntiVirusIgnoreListActivity: opens the app's details with "remove from the
 * ignore list" (IndexedTarget) and "uninstall" (BeanTarget).
 */
public class IgnoreAppClickListener implements View.OnClickListener {
    public final AntiVirusIgnoreListActivity activity;

    public IgnoreAppClickListener(AntiVirusIgnoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isRepeatedClick(view.getId())) {
            return;
        }
        int index = activity.recyclerView.getChildAdapterPosition(view);
        if (index != RecyclerView.NO_POSITION) {
            showDetails(index);
        }
    }

    public void showDetails(int index) {
        if (index < 0 || index >= activity.beans.size() || activity.isFinishing()) {
            return;
        }
        AntivirusBean bean = activity.beans.get(index);
        VirusDetailDialogFragment dialog = new VirusDetailDialogFragment();
        dialog.setArguments(VirusListAdapter.virusArguments(activity, bean));
        dialog.removeListener = new IndexedTarget(this, index);
        dialog.uninstallListener = new BeanTarget(this, bean);
        dialog.show(activity.getSupportFragmentManager(), "virus_detail");
    }
}
