package com.lorlebex.antivirus.residual;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.lorlebex.antivirus.antivirus.activity.UnInstallSuccessActivity;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.RsaEncryptor;
import unnamed.ServerUrls;
import unnamed.WebClient;

/**
 * On package removal, may open the uninstall-success screen, then posts the encrypted package
 * name.
 */
public class AppRemovedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null) return;
        
        String packageName;
        if (TextUtils.isEmpty(intent.getDataString()) || intent.getDataString().length() < 8) {
            return;
        }
        // The data string has the form "package:<name>". 8 is the length of "package:", so this
        // leaves the bare name. A string of exactly 8 characters yields an empty name.
        packageName = intent.getDataString().substring(8);
        
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            String SharePackageName = AppPreferences.getInstance().sharedPreferences.getString("install_is_virus_packagename", "");
            // The empty checks mean a missing stored name, which defaults to "", never matches.
            if (SharePackageName.equals(packageName) && !TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(SharePackageName)) {
                Long time = AppPreferences.getInstance().sharedPreferences.getLong("install_is_virus_packagename_time", 0);
                String timeStr = time + "|||";
                long currentTime = System.currentTimeMillis();
                long lastTime = currentTime - time;
                // 60000 ms is one minute since the stored flag time.
                if (lastTime < 60000) {
                    String timetimetime = time + "===";
                    Intent mIntent = new Intent(context, UnInstallSuccessActivity.class);
                    // NEW_TASK is required because a receiver context has no task of its own.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mIntent);
                }
            }
            WebClient httpClient = new WebClient();
            HashMap<String, String> properties = new HashMap<>();
            try {
                byte[] byte_str = packageName.getBytes();
                String str;//encrypted
                try {
                    // The UTF-8/default bytes are RSA-encrypted with the embedded public key, then
                    // Base64-encoded with flag 0 and read back as ASCII.
                    str = new String(Base64.encode(RsaEncryptor.encrypt(byte_str, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaRBrAhVr3KG1YPBYaGj+OggwY7mYbgmfSke/sjF7r7qUMYiOr2WLZPunL9DfzEiqfO1ggrgFh4Rtw5++Mm5dQc9w0+V08QQ9WjTxw3MRLz079P3vvnhqLff+v8OMzWShFL/d9s8eWGithEgx0pg6NjmYz6uDqpI5iurFRFc0IuQIDAQAB", 0), 0), "US-ASCII");
                } catch (UnsupportedEncodingException e) {
                    // US-ASCII is a charset every Java platform must support, so this branch is
                    // not expected to run.
                    throw new AssertionError(e);
                }
                properties.put("packageName", str);
                // Any failure while encrypting or posting is swallowed, and the broadcast finishes
                // normally.
                CommonUtils.postForm(httpClient, properties, this.hashCode(), ServerUrls.resolve("http://www.server.example/residual"), "back_to_residual");
            } catch (Exception e) {
            }
        }
    }
}
