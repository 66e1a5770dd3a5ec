// Stand-in for the junk engine's app scan: every installed non-system app, sized by its APK.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.cm.plugincluster.junkengine.junk.bean.MediaFile;

import java.io.File;

public class AppScanTask extends MediaQueryTask {
    public AppScanTask(Context context, ScanListener listener) {
        super(context, listener, MediaCategory.APP, null, null);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        PackageManager pm = context.getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || isCancelled()) {
                continue;
            }
            MediaFile file = new MediaFile(MediaCategory.APP);
            file.packageName = info.packageName;
            file.appName = String.valueOf(pm.getApplicationLabel(info));
            file.path = info.sourceDir;
            file.size = info.sourceDir == null ? 0 : new File(info.sourceDir).length();
            publishProgress(file);
        }
        return true;
    }
}
