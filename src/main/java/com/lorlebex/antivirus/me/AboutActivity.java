/*
 * Shows the About screen: it tints the status bar, wires the back icon to close the activity, and
 * fills a text view with a version label followed by the installed version name read from the
 * package manager.
 */
package com.lorlebex.antivirus.me;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlebex.antivirusfree.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.StatusBarHelper;

public class AboutActivity extends BaseActivity {

    public TextView versionText;
    public String versionLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        try {
            // A failure to tint the status bar is swallowed so the screen still opens.
            StatusBarHelper.setStatusBarColor(this,getResources().getColor(R.color.tab));
        }catch (Exception e){
            //do nothing
        }

        versionText = (TextView) findViewById(R.id.about_versions);
        versionLabel = getResources().getString(R.string.versions);
        View back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        String versionName;
        String pkgName = getPackageName();
        List<String> ignoredList = AppUtils.ignoredPackages;
        try {
            PackageManager pm = this.getPackageManager();
            PackageInfo pki= pm.getPackageInfo(pkgName, 0);
            versionName = pki.versionName;

        }catch(Exception e){
            // Any failure in the package lookup falls back to 1.0, so the label still gets a
            // version to show.
            versionName = "1.0";
        }

        // Label and version are joined with no separator, so any spacing must come from the string
        // resource.
        versionText.setText(versionLabel + versionName);
    }
}
