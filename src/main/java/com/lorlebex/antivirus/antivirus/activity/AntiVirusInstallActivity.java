/*
 * Shows details for one scan result that the launching Intent passes under "RealScanResult": app
 * icon, package name, a status text derived from the score, virus name, the installed version code
 * and the APK file size. The cancel and uninstall areas get listeners that receive this activity.
 * Version and size come from PackageManager. If the package is not found, the error is logged and
 * those two views keep their layout text. Back finishes the activity without a transition.
 */
package com.lorlebex.antivirus.antivirus.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlebex.antivirus.base.MyApplication;
import com.lorlebex.antivirus.base.view.MaterialRippleLayoutNowShrink;
import com.lorlebex.antivirusfree.R;

import java.io.File;

import unnamed.CloseAreaListener;
import unnamed.CommonUtils;
import unnamed.ErrorLogger;
import unnamed.NetworkUtils;
import unnamed.ScanResult2;
import unnamed.UninstallClickListener;

public class AntiVirusInstallActivity extends Activity
{
    public ScanResult2 scanResult;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus_install);

        // Callers must supply a ScanResult2 under this key, because every later use of scanResult
        // dereferences it without a check.
        scanResult = (ScanResult2)getIntent().getSerializableExtra("RealScanResult");

        // bind ui
        MaterialRippleLayoutNowShrink fl_Cancel = (MaterialRippleLayoutNowShrink) this.findViewById(R.id.fl_cancel);
        fl_Cancel.setOnClickListener(new CloseAreaListener(AntiVirusInstallActivity.this));

        MaterialRippleLayoutNowShrink fl_uninstall = (MaterialRippleLayoutNowShrink) this.findViewById(R.id.fl_uninstall);
        fl_uninstall.setOnClickListener(new UninstallClickListener(AntiVirusInstallActivity.this));

        ImageView iv_app = (ImageView) this.findViewById(R.id.iv_app);
        TextView app_name = findViewById(R.id.app_name);
        TextView tv_status_detial = findViewById(R.id.tv_status_detail);
        TextView tv_virus_name = findViewById(R.id.tv_virus_name);
        TextView tv_virusVersion = findViewById(R.id.tv_virus_version);
        TextView tv_virusSize = findViewById(R.id.tv_virus_size);

        // bind data
        Drawable draw = CommonUtils.getAppIcon(scanResult.packageName);
        iv_app.setImageDrawable(draw);
        // The package name is shown in the app name view; no label lookup happens here.
        app_name.setText(scanResult.packageName);
        tv_status_detial.setText(NetworkUtils.getStatusDetail(scanResult.score));
        tv_virus_name.setText(scanResult.virusName);

        PackageManager packageManager = getApplicationContext().getPackageManager();
        try
        {
            PackageInfo packageInfo = packageManager.getPackageInfo(scanResult.packageName, 0);
            // Appending "" turns the int into its decimal text, so a version code of 42 becomes
            // "42".
            String versionCode = packageInfo.versionCode + "";                      // get version code

            // publicSourceDir is the path of the installed APK. File.length gives its size in
            // bytes, or 0 if the file cannot be read.
            File file = new File(packageInfo.applicationInfo.publicSourceDir);
            long fileSize = file.length(); //获取文件的大小

            // formatFileSize scales the byte count to a localized unit string, so a count in the
            // millions shows in MB.
            String fileSizeJunk = Formatter.formatFileSize(MyApplication.instance, fileSize);

            if(!TextUtils.isEmpty(fileSizeJunk))
            {
                // Label and value are joined with a colon, giving "<size label>:<formatted size>".
                tv_virusSize.setText(this.getResources().getString(R.string.app_manager_size) + ":" + fileSizeJunk);
            }
            else
            {
                tv_virusSize.setText("");
            }

            if(!TextUtils.isEmpty(versionCode))
            {
                // No separator is added, so the version number follows the label text directly.
                tv_virusVersion.setText(this.getResources().getString(R.string.versions) + versionCode);
            }
            else
            {
                tv_virusVersion.setText("");
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Only a missing package is caught. In that case the version and size views are left
            // as the layout set them.
            ErrorLogger.logError(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only back is acted on. The method returns false for every key, so the event is reported
        // as not consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            finish();
            overridePendingTransition(0, 0);                                        // no animation
        }

        return false;
    }
}
