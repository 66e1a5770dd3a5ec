/*
 * Watches for newly added app packages and hands each package name to background parsing, choosing
 * the dispatch path by Android version. register stores the application context in a static field,
 * then builds an env from the context and the region entry. It attaches a Listener_age that wraps
 * the caller's ProgressCallback, and runs an EnvRunnable over that env on a new thread. The
 * anonymous receiver and register share no state except appContext.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.cloud.cleanjunksdk.task.AddedPkgParseService;
import com.cloud.cleanjunksdk.task.AddedPkgParseWorker;

public class AddedPackageMonitor {

    public static Context appContext;

    static {
        // Receiver that turns a package broadcast into a parse job for that package.
        new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String pkgName;
                // Returns early for a null intent, for any action other than PACKAGE_ADDED, or
                // when there is no data URI to read a package name from.
                if (intent == null || !TextUtils.equals("android.intent.action.PACKAGE_ADDED", intent.getAction()) || intent.getData() == null) {
                    return;
                }
                // For a URI such as package:com.example.app, the scheme-specific part is
                // com.example.app.
                pkgName = intent.getData().getSchemeSpecificPart();
                Intent serviceIntent = new Intent(context, AddedPkgParseService.class);
                serviceIntent.putExtra("package_name", pkgName);
                int sdk = Build.VERSION.SDK_INT;
                // On API 31 and up, the work goes to a one-time WorkManager request tagged
                // Pkg_Parse_Tag. It carries the name under the same package_name key that the
                // service intent uses.
                if (sdk >= Build.VERSION_CODES.S) {
                    OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AddedPkgParseWorker.class);
                    builder.addTag("Pkg_Parse_Tag");
                    builder.setInputData(new Data.Builder().putString("package_name", pkgName).build());
                    OneTimeWorkRequest request = builder.build();
                    WorkManager.getInstance(context).enqueue(request);
                } else if (sdk >= Build.VERSION_CODES.O) {
                    // On API 26 to 30, startForegroundService is used. Below API 26, plain
                    // startService is used.
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
        };
    }

    public static void register(Context context, Region2 rnEntry, ProgressCallback listener) {
        // Set first, so appContext is assigned before the background thread starts.
        appContext = context;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
        intentFilter.addAction("android.intent.action.PACKAGE_REPLACED");
        // The package scheme makes the filter match only broadcasts whose data URI is
        // package:<name>.
        intentFilter.addDataScheme("package");

        final Context context2 = context;
        final Region2 rnEntry2 = rnEntry;
        env Env = new env(context2, rnEntry2);
        // The listener is set before start(), so the new thread sees it when it runs.
        Env.listener = new Listener_age(context2, listener, rnEntry2);
        env Env2 = Env;
        new Thread(new EnvRunnable(Env2)).start();
    }
}
