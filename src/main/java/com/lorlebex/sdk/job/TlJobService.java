/*
 * Job that sends app package files to a cloud lookup service and records the result of each
 * upload. onStartJob chooses a pair of server URLs from the stored client region, passes both
 * through ServerUrls.resolve and hands the work to UploadThread, returning true so the job stays
 * active. For each stored digest, UploadThread asks the query URL and then either uploads the
 * package file or drops the digest from the stored list. It then writes the upload flag of every
 * row into table_appinfo in one transaction. queryUrl and uploadUrl are set before the thread
 * starts, and the volatile stopped flag links onStopJob to the loop.
 */
package com.lorlebex.sdk.job;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import unnamed.AppInfoDao;
import unnamed.CloudScanClient;
import unnamed.CommonUtils;
import unnamed.InterestApp;
import unnamed.RegionType;
import unnamed.ScanRepository;
import unnamed.ServerUrls;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TlJobService extends JobService {

    /**
     * Used as a prefix, with the digest appended for each query.
     */
    public String queryUrl;
    public String uploadUrl;
    public Context context;
    private UploadThread uploadThread;

    @Override
    public boolean onStartJob(JobParameters params) {
        RegionType chinaServerURLType = RegionType.CHN;
        RegionType internationalServerURLType = RegionType.INTL;
        RegionType baidiServerURLType = RegionType.BAIDU;
        // Set before the worker starts, because UploadThread reads the shared preferences and
        // database through this field.
        context = this;

        RegionType regionType = null;
        SharedPreferences prefs = context.getSharedPreferences(
                "lorlebex_cloudscan_sdk_shared_pref", 0);
        // A region that was never stored reads as 0.
        int region = prefs.getInt("client_region", 0);

        // A stored 1 selects CHN and 2 selects the third region type; every other value, such as 0
        // or 7, selects INTL.
        if (region == 1) {
            regionType = chinaServerURLType;
        } else if (region == 2) {
            regionType = baidiServerURLType;
        } else {
            regionType = internationalServerURLType;
        }

        if (regionType == chinaServerURLType) {
            queryUrl = "https://api.region-one.example/missing/";
            uploadUrl = "https://file.region-one.example/collect_v2";
        } else if (regionType == baidiServerURLType) {
            queryUrl = "https://query.region-two.example/missing/";
            uploadUrl = "https://file.region-two.example/collect_v2";
        } else {
            queryUrl = "https://api.intl.example/missing/";
            uploadUrl = "https://file.intl.example/collect_v2";
        }
        // Resolution happens after the region choice, so it applies to whichever pair was picked.
        queryUrl = ServerUrls.resolve(queryUrl);
        uploadUrl = ServerUrls.resolve(uploadUrl);

        uploadThread = new UploadThread(params);
        uploadThread.start();
        // Returning true means the work continues on UploadThread, and the job stays open until
        // jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks for no reschedule. UploadThread is told to stop after its current
        // row and does not call jobFinished.
        if (uploadThread != null) {
            uploadThread.stopped = true;
        }
        return false;
    }

    public class UploadThread extends Thread {

        public JobParameters jobParameters;
        /**
         * volatile, so the write from onStopJob on the main thread is seen by the worker loop.
         */
        public volatile boolean stopped;

        public UploadThread(JobParameters jobParameters) {
            this.jobParameters = jobParameters;
        }

        @Override
        public void run() {
            // An empty list skips the network and database work and goes straight to jobFinished.
            List<InterestApp> list = CommonUtils.loadInterestList(context);
            if (list.size() > 0) {
                // Both timeouts are in milliseconds: 30 s to connect and 50 s to read.
                int connTimeout = 30 * 1000;
                int readTimeout = 50 * 1000;

                CloudScanClient tlClient = new CloudScanClient(context, connTimeout, readTimeout);
                for (InterestApp row : list) {
                    if (stopped) {
                        break;
                    }
                    try {
                        // The request URL is queryUrl followed by the row's md5, so each digest
                        // gets its own query.
                        boolean missing = tlClient.isServiceReachable(queryUrl + row.md5);
                        if (missing) {
                            File uploadFile = new File(row.apkPath);
                            // When the package file no longer exists, row.upload keeps the value
                            // it was loaded with.
                            if (uploadFile.exists()) {
                                HashMap<String, String> uploadParameters = new HashMap<String, String>();
                                uploadParameters.put("md5", row.md5);
                                HashMap<String, File> uploadFiles = new HashMap<String, File>();
                                uploadFiles.put("file", uploadFile);
                                int status = tlClient.uploadFile(uploadParameters, uploadFile.getName(), uploadFile, uploadUrl);
                                // Only HTTP 200 stores 1; any other status stores 0.
                                row.upload = status == HttpURLConnection.HTTP_OK ? 1 : 0;
                            }
                        } else {
                            Context ctx = context;
                            String md5 = row.md5;
                            // Reloads the stored list instead of editing list, which the outer
                            // loop is iterating. The break right after remove ends this inner loop
                            // before its iterator can throw ConcurrentModificationException, so
                            // only the first case-insensitive match is removed.
                            List<InterestApp> interestList = CommonUtils.loadInterestList(ctx);
                            for (InterestApp scanResult2 : interestList) {
                                if (scanResult2.md5.equalsIgnoreCase(md5)) {
                                    interestList.remove(scanResult2);
                                    break;
                                }
                            }
                            CommonUtils.saveInterestList(ctx, interestList);
                        }
                    } catch (Exception e) {
                        // A failure on one row is swallowed so the remaining rows are still
                        // processed; that row's upload flag stays unchanged.
                        String md5 = row.md5;
                        e.getMessage();
                    }
                }

                // Store the upload state of each result in the app info table
                AppInfoDao dao = ScanRepository.getInstance(context).dao;
                // The update runs over the whole loaded list, including rows just dropped from the
                // stored list.
                Objects.requireNonNull(dao);
                SQLiteStatement statement = null;
                try {
                    // The writable database is opened lazily and kept on the dao for later calls.
                    if (dao.database == null) {
                        dao.database = dao.openHelper.getWritableDatabase();
                    }
                    dao.database.beginTransaction();
                    // Compiled once and rebound for each row, with clearBindings resetting it
                    // after every execute.
                    statement = dao.database.compileStatement("UPDATE table_appinfo SET upload = ? WHERE md5 = ?;");
                    for (InterestApp row : list) {
                        if (!CommonUtils.isBlank(row.md5)) {
                            statement.bindLong(1, row.upload);
                            statement.bindString(2, row.md5);
                        }
                        statement.execute();
                        statement.clearBindings();
                    }
                    // Reached only if every row executed; after an exception the transaction ends
                    // without this mark, so SQLite rolls back all of the updates.
                    dao.database.setTransactionSuccessful();
                } catch (Exception e) {
                    Log.e("TL", "updateUploadResult Exception: " + e.getMessage());
                } finally {
                    if (statement != null) {
                        statement.close();
                    }
                    // Runs on every path after the try begins, closing the transaction opened
                    // above.
                    dao.endTransaction(dao.database);
                }
            }
            // Called on every path except after onStopJob, including an empty list, with false so
            // the job is not rescheduled.
            if (!stopped) {
                jobFinished(jobParameters, false);
            }
        }
    }

}
