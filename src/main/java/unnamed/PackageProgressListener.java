package unnamed;

import android.animation.ValueAnimator;
import android.content.pm.PackageInfo;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;

import java.util.List;

/**
 * Shows the name of the package at the animated index under the scan ring, so the names run by
 * while the scan works.
 */
public class PackageProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntiVirusScanActivity activity;
    public final List<PackageInfo> packages;
    public int lastIndex = -1;

    public PackageProgressListener(AntiVirusScanActivity activity, List<PackageInfo> packages) {
        this.activity = activity;
        this.packages = packages;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (Integer) animation.getAnimatedValue();
        if (index == lastIndex || index < 0 || index >= packages.size()) {
            return;
        }
        lastIndex = index;
        PackageInfo info = packages.get(index);
        CharSequence label = info.packageName;
        try {
            if (info.applicationInfo != null) {
                label = activity.getPackageManager().getApplicationLabel(info.applicationInfo);
            }
        } catch (Exception ignored) {
        }
        activity.currentText.setText(label);
    }
}
