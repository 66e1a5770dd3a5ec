// Stand-in for Firebase Remote Config's experiment save task (legacy zzam): writes the experiment
// payloads of the activated config to the app's files, one length-prefixed record each.
package com.google.android.gms.internal.config;

import android.content.Context;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class zzam implements Runnable {
    private final Context context;
    private final List<byte[]> payloads;

    public zzam(Context context, List<byte[]> payloads) {
        this.context = context;
        this.payloads = payloads;
    }

    @Override
    public void run() {
        File file = new File(context.getFilesDir(), "frc_experiments");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(payloads.size());
            for (byte[] payload : payloads) {
                out.writeInt(payload.length);
                out.write(payload);
            }
        } catch (IOException e) {
            Log.w("RemoteConfig", "Saving experiments failed", e);
        }
    }
}
