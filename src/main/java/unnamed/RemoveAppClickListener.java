/*
 * Removes an app row from the boost list: drops the matching AntivirusBean from the removal
 * callback's owner list, notifies the adapter, records the package in
 * AntiVirusScanActivity.removedApps and deletes the bean's database rows by package name.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;

import org.litepal.crud.DataSupport;

public class RemoveAppClickListener implements View.OnClickListener {
    public final BoostListAdapter adapter;
    public final BoostListAdapter.ViewHolder viewHolder;

    public RemoveAppClickListener(BoostListAdapter boostListAdapter, BoostListAdapter.ViewHolder viewHolder) {
        this.adapter = boostListAdapter;
        this.viewHolder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Skips clicks on rows with no adapter position (-1).
        if (viewHolder.getAdapterPosition() != -1) {
            BoostListAdapter.ItemRemovalCallback itemRemovalCallback = adapter.removalCallback;
            int position = viewHolder.getAdapterPosition();
            // Requires the adapter's removal callback to be a BoostRemovalCallback; any other
            // implementation throws ClassCastException here.
            BoostRemovalCallback removalCallback = (BoostRemovalCallback) itemRemovalCallback;
            // A position past the end of the owner's beans list ends the click with no change.
            if (position < removalCallback.owner.beans.size()) {
                AntivirusBean antivirusBean = removalCallback.owner.beans.get(position);
                if (position < removalCallback.owner.beans.size()) {
                    removalCallback.owner.beans.remove(position);
                    // Notifies a one-item removal so only that row is removed instead of rebinding
                    // the whole list.
                    removalCallback.owner.adapter.notifyItemRangeRemoved(position, 1);
                }
                AppInfo appInfo = new AppInfo(antivirusBean.getPackageName());
                appInfo.hasNotification = appInfo.hasNotification;
                appInfo.hasProcess = appInfo.hasProcess;
                appInfo.hasActivity = appInfo.hasActivity;
                AntiVirusScanActivity.removedApps.add(appInfo);
                try {
                    // Deletes every stored AntivirusBean with this package name through LitePal;
                    // database errors are swallowed, leaving the in-memory removal in place.
                    DataSupport.deleteAll(AntivirusBean.class, "PackageName = ?", antivirusBean.getPackageName());
                } catch (Exception ignored) {
                }
            }
        }
    }
}
