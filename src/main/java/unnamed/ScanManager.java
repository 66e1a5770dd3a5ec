package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The antivirus engine: describes packages (PackageInfoHolder), checks each APK locally for the
 * EICAR test file and asks the cloud (CloudScanClient) for verdicts. A cloud failure is noted in
 * NetworkUtils, so the screens take their no-network path.
 */
public class ScanManager {
    public static final String EICAR_NAME = "EICAR-Test-File (not a virus)";
    /** The EICAR test string, in two parts so that this source is not itself the test file. */
    private static final byte[] EICAR = ("X5O!P%@AP[4\\PZX54(P^)7CC)7}$" + "EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*").getBytes();
    /** The EICAR file may carry trailing whitespace up to this size. */
    private static final int EICAR_MAX_SIZE = 128;

    private static ScanManager instance;

    public final Context context;
    public final CloudScanClient client;

    private ScanManager(Context context) {
        this.context = context.getApplicationContext();
        this.client = new CloudScanClient(this.context, 15000, 30000);
    }

    public static synchronized ScanManager getInstance(Context context) {
        // Made again when the application instance changes (a new process or test).
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ScanManager(context);
        }
        return instance;
    }

    /** The cloud scan endpoint of the region chosen by the pref "client_region". */
    public String scanUrl() {
        int region = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", 0).getInt("client_region", 0);
        String url;
        switch (RegionType.fromPreference(region)) {
            case CHN:
                url = "https://api.region-one.example/scan";
                break;
            case BAIDU:
                url = "https://query.region-two.example/scan";
                break;
            default:
                url = "https://api.intl.example/scan";
                break;
        }
        return ServerUrls.resolve(url);
    }

    /** Describes an installed package; apkPath may name the APK when the package manager lacks it. */
    public PackageInfoHolder describe(String packageName, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            if (apkPath != null) {
                info = pm.getPackageArchiveInfo(apkPath, 0);
            }
        }
        return describe(info, packageName, apkPath);
    }

    public PackageInfoHolder describe(PackageInfo info, String packageName, String apkPath) {
        PackageInfoHolder holder = new PackageInfoHolder(packageName);
        PackageManager pm = context.getPackageManager();
        if (info != null) {
            ApplicationInfo app = info.applicationInfo;
            holder.versionCode = info.versionCode;
            holder.versionName = info.versionName;
            if (app != null) {
                if (apkPath == null) {
                    apkPath = app.publicSourceDir != null ? app.publicSourceDir : app.sourceDir;
                }
                holder.isSystem = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                try {
                    holder.appName = String.valueOf(pm.getApplicationLabel(app));
                } catch (Exception ignored) {
                }
            }
            try {
                holder.pkgSource = pm.getInstallerPackageName(packageName);
            } catch (Exception ignored) {
            }
        }
        holder.pkgPath = apkPath;
        if (apkPath != null) {
            File apk = new File(apkPath);
            if (apk.isFile()) {
                holder.pkgSize = apk.length();
                holder.md5 = CommonUtils.md5(apk, 8192);
            }
        }
        return holder;
    }

    /** The local check: an APK holding the EICAR test file (or being it) is a level-6 threat; null when clean. */
    public ScanResult2 scanLocal(PackageInfoHolder holder) {
        if (holder.pkgPath == null || !new File(holder.pkgPath).isFile()) {
            return null;
        }
        if (!containsEicar(new File(holder.pkgPath))) {
            return null;
        }
        ScanResult2 result = new ScanResult2(holder.pkgName, holder.md5);
        result.apkPath = holder.pkgPath;
        result.size = holder.pkgSize;
        result.score = 6;
        result.virusName = EICAR_NAME;
        return result;
    }

    public static boolean containsEicar(File file) {
        if (file.length() <= EICAR_MAX_SIZE) {
            try (InputStream in = new FileInputStream(file)) {
                return isEicar(readAll(in, EICAR_MAX_SIZE));
            } catch (IOException e) {
                return false;
            }
        }
        try (ZipFile zip = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                long size = entry.getSize();
                if (entry.isDirectory() || size < EICAR.length || size > EICAR_MAX_SIZE) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    if (isEicar(readAll(in, EICAR_MAX_SIZE))) {
                        return true;
                    }
                }
            }
        } catch (IOException e) {
            Log.e("TL", "local scan failed for " + file + ": " + e.getMessage());
        }
        return false;
    }

    private static boolean isEicar(byte[] data) {
        return data.length >= EICAR.length && CommonUtils.indexOf(data, EICAR) == 0;
    }

    private static byte[] readAll(InputStream in, int max) throws IOException {
        byte[] buffer = new byte[max];
        int total = 0;
        int read;
        while (total < max && (read = in.read(buffer, total, max - total)) > 0) {
            total += read;
        }
        byte[] out = new byte[total];
        System.arraycopy(buffer, 0, out, 0, total);
        return out;
    }

    /**
     * Asks the cloud about the packages that have an md5. Throws when the network is down or the
     * server gave no usable answer; either way NetworkUtils then reports no network.
     */
    public List<ScanResult2> scanCloud(List<PackageInfoHolder> holders) throws Exception {
        List<PackageInfoHolder> toQuery = new ArrayList<>();
        JSONArray pks = new JSONArray();
        for (PackageInfoHolder holder : holders) {
            if (holder.md5 != null && holder.md5.length() == 32) {
                toQuery.add(holder);
                pks.put(holder.toJson(context, false));
            }
        }
        if (toQuery.isEmpty()) {
            return new ArrayList<>();
        }
        if (!CloudScanClient.isNetworkAvailable(context)) {
            NetworkUtils.cloudScanFailed = true;
            throw new HttpStatusException(java.net.HttpURLConnection.HTTP_BAD_GATEWAY);
        }
        JSONObject body = new JSONObject();
        body.put("pks", pks);
        try {
            List<ScanResult2> results = client.queryCloudScan(scanUrl(), body.toString(), toQuery);
            NetworkUtils.cloudScanFailed = false;
            rememberUploads(results);
            return results;
        } catch (Exception e) {
            NetworkUtils.cloudScanFailed = true;
            throw e;
        }
    }

    /** Adds the APKs the server asked for (up == 1) to the interest list that TlJobService uploads. */
    public void rememberUploads(List<ScanResult2> results) {
        List<InterestApp> interest = CommonUtils.loadInterestList(context);
        boolean changed = false;
        for (ScanResult2 result : results) {
            if (result.up != 1 || result.md5 == null || result.apkPath == null) {
                continue;
            }
            boolean known = false;
            for (InterestApp app : interest) {
                if (result.md5.equalsIgnoreCase(app.md5)) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                InterestApp app = new InterestApp(result.md5, result.apkPath);
                app.size = result.size;
                interest.add(app);
                changed = true;
            }
        }
        if (changed) {
            CommonUtils.saveInterestList(context, interest);
        }
    }

    /** Scans one package: locally unless onlyCloud, then in the cloud; the worse verdict wins. */
    public ScanReport scan(String packageName, String apkPath, boolean onlyCloud) {
        PackageInfoHolder holder = describe(packageName, apkPath);
        ScanResult2 result = onlyCloud ? null : scanLocal(holder);
        boolean answered = false;
        try {
            for (ScanResult2 cloud : scanCloudOffMain(Collections.singletonList(holder))) {
                if (packageName.equals(cloud.packageName)) {
                    answered = true;
                    result = worse(result, cloud);
                }
            }
        } catch (Exception e) {
            Log.e("TL", "cloud scan failed for " + packageName + ": " + e);
        }
        if (result == null) {
            result = new ScanResult2(packageName, holder.md5);
            result.apkPath = holder.pkgPath;
            result.size = holder.pkgSize;
        }
        return new ScanReport(result, answered);
    }

    /**
     * scanCloud, run on a worker thread when called on the main thread (a receiver's onReceive),
     * waiting at most 8 s so the broadcast stays within its time.
     */
    public List<ScanResult2> scanCloudOffMain(final List<PackageInfoHolder> holders) throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return scanCloud(holders);
        }
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            Future<List<ScanResult2>> future = worker.submit(new Callable<List<ScanResult2>>() {
                @Override
                public List<ScanResult2> call() throws Exception {
                    return scanCloud(holders);
                }
            });
            try {
                return future.get(8, TimeUnit.SECONDS);
            } catch (ExecutionException e) {
                throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
            }
        } finally {
            worker.shutdownNow();
        }
    }

    public static ScanResult2 worse(ScanResult2 a, ScanResult2 b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        return b.score > a.score ? b : a;
    }
}
