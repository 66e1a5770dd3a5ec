/*
 * Emits one CoolerItem, holding only the package name, for each installed package that is not a
 * system app, then completes. As a FlowableOnSubscribe, the scan runs when a subscriber
 * subscribes.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorlebex.antivirus.desktopshortcut.activity.DesktopCoolerActivity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class InstalledAppScanner implements FlowableOnSubscribe<CoolerItem> {
    public final DesktopCoolerActivity activity;

    public InstalledAppScanner(DesktopCoolerActivity activity) {
        this.activity = activity;

    }

    @Override
    public void subscribe(FlowableEmitter<CoolerItem> emitter) {
        PackageManager packageManager = activity.getApplicationContext().getPackageManager();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            CoolerItem item = new CoolerItem();
            item.packageName = packageInfo.packageName;
            // Bit 1 is ApplicationInfo.FLAG_SYSTEM, and any set bit makes the masked value
            // positive.
            boolean isSystenPackage = (packageInfo.applicationInfo.flags & 1) > 0;
            if(!isSystenPackage) {
                emitter.onNext(item);
            }
        }

        emitter.onComplete();
    }
}
