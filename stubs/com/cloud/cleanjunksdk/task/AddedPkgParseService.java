// Stand-in for the junk-clean SDK's AddedPkgParseService: on a package install it drops the SDK's cached
// folder index, so the next scan lists the storage again (the new app may have made folders).
package com.cloud.cleanjunksdk.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AddedPkgParseService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AddedPkgParseWorker.parse(intent == null ? null : intent.getStringExtra("package_name"));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
