// Stand-in for the junk-clean SDK's AddedPkgParseWorker (WorkManager form of AddedPkgParseService).
package com.cloud.cleanjunksdk.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.PathCache;

public class AddedPkgParseWorker extends Worker {
    public AddedPkgParseWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** An installed package may own new folders: the cached encoded-path index is dropped. */
    public static void parse(String packageName) {
        PathCache.instance.clear();
    }

    @NonNull
    @Override
    public Result doWork() {
        parse(getInputData().getString("package_name"));
        return Result.success();
    }
}
