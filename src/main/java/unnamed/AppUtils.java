/*
 * Static helpers that open a chooser for an email-type feedback message, list the apps that have a
 * launcher entry, and load an app's icon with a fallback. Strings, resources and the package
 * manager come from MyApplication.instance or a passed context, so that application object must
 * exist before these run. Each method absorbs its own failures: feedback opens nothing, the
 * launcher query returns what it had collected, and a package that is not installed yields the
 * default icon.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirusfree.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class AppUtils {
    public static List<String> ignoredPackages = new ArrayList<>();

    public static void sendFeedback(final Activity activity) {
        try {
            Intent share = new Intent()
                    .setAction(Intent.ACTION_SEND);

            // Records this package as the caller under both the AndroidX and the older
            // support-library extra keys, so a receiver reading either one finds it.
            // requireNonNull makes a null activity throw here, and the catch at the end absorbs
            // it.
            share.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE",
                    Objects.requireNonNull(activity).getPackageName());
            share.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE",
                    activity.getPackageName());

            share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

            Activity activityForCallingPackage = null;

            // Unwraps context wrappers until an Activity turns up. An Activity argument stops the
            // loop on the first check, but the walk also finds an Activity behind a wrapper.
            Context base = activity;
            while  (base instanceof ContextWrapper) {
                if (base instanceof Activity) {
                    activityForCallingPackage = (Activity) base;
                    break;
                }
                base = ((ContextWrapper)base).getBaseContext();
            }
            if (activityForCallingPackage != null) {
                ComponentName cn =  activityForCallingPackage.getComponentName();
                share.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", cn);
                share.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", cn);
            }

            share.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
            share.putExtra(Intent.EXTRA_SUBJECT, MyApplication.instance.getString(R.string.feedback_title));
            // The MIME type, together with EXTRA_EMAIL and EXTRA_SUBJECT, lets mail apps prefill
            // the recipient and the subject.
            share.setType("text/email");
            String title = MyApplication.instance.getString(R.string.feedback_title);

            share.setAction(Intent.ACTION_SEND);
            // Clears any stream, clip data and read-URI grant, so the message goes out without
            // passing on access to any file.
            share.removeExtra(Intent.EXTRA_STREAM);
            share.setClipData(null);
            share.setFlags(share.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(share, title));
        } catch (Exception ignored) {
        }
    }


    /**
     * Maps each package name to its label and package for every activity that answers MAIN with
     * LAUNCHER. A package with several launcher activities keeps only the label of the last one,
     * because a later put replaces an earlier one. If the query or a label load throws, the map
     * holds only the entries added before the failure.
     */
    public static HashMap<String, LabelPair> getLauncherApps(Context context) {
        HashMap<String, LabelPair> tmpMap = new HashMap<>();

        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        try {
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(mainIntent, 0);
            for (ResolveInfo i : resolveInfoList) {
                LabelPair lp = new LabelPair();
                lp.label = i.activityInfo.loadLabel(context.getPackageManager()).toString();
                lp.value = i.activityInfo.packageName;
                tmpMap.put(lp.value, lp);
            }
        } catch (Exception ignored) {
        }

        return tmpMap;
    }

    /**
     * Looks up the icon by package name. When the package is not installed, NameNotFoundException
     * switches to the bundled default drawable, so that case still returns an icon.
     */
    public static Drawable getAppIcon(String packageName) {
        Drawable applicationIcon;

        PackageManager packageManager = MyApplication.instance.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            applicationIcon = packageManager.getApplicationIcon(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            applicationIcon = MyApplication.instance.getResources().getDrawable(R.drawable.ic_default_app);
        }

        return applicationIcon;
    }
}
