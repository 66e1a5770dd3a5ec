/*
 * Hosts the app-uninstall screen and gates it on read access to external storage. The fragment is
 * loaded on each resume, when the system reports the permission granted, and when the user comes
 * back from the settings screen with the permission held. If the permission is refused for good, a
 * settings dialog is shown. Otherwise the activity closes itself. Request code 16061 ties the
 * dialog opened in onPermissionsDenied to the check in onActivityResult.
 */
package com.lorlebex.antivirus.appmanager;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorlebex.antivirus.base.easypermissions.AppSettingsDialog;
import com.lorlebex.antivirusfree.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CommonUtils;
import unnamed.AppUninstallFragment;
import unnamed.PermissionCallbacks;
import unnamed.StatusBarHelper;

public class AppManagerActivity extends BaseActivity implements PermissionCallbacks {

    /**
     * Adds a new AppUninstallFragment into R.id.ll_fragment on every call. It is called from
     * onResume, onActivityResult and onPermissionsGranted.
     */
    public final void loadFragment() {
        AppUninstallFragment fm = new AppUninstallFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment already sits in the container, so repeated calls from
        // onResume swap the screen rather than stacking fragments.
        transaction.replace(R.id.ll_fragment,fm,null);
        transaction.commit();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returning from the app settings screen opened by AppSettingsDialog
        if(requestCode == 16061){
            // Without the permission the screen has nothing to show, so the activity closes
            // instead of loading an empty fragment.
            if(CommonUtils.hasPermissions(this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)){
                loadFragment();
            }else{
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager_new);
        // Only on API 19 exactly: the status bar is made translucent, and the v_for44 spacer is
        // sized to the status bar height so content starts below it.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View v = findViewById(R.id.v_for44);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,CommonUtils.getStatusBarHeight(this));
            v.setLayoutParams(params);
        } else {
            // On other versions the bar is tinted main_blue instead, and any exception from the
            // helper is ignored so onCreate still completes.
            int color = getResources().getColor(R.color.main_blue);
            try {
                StatusBarHelper.setStatusBarColor(this, color);
            } catch (Exception e) {

            }
        }



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to CommonUtils along with this activity, which implements
        // PermissionCallbacks.
        CommonUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the fragment each time the activity returns to the foreground, for example
        // after the system uninstall screen closes.
        loadFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Any exception thrown while saving state is swallowed, so a failed save does not crash
        // the activity.
        try {
            super.onSaveInstanceState(outState, outPersistentState);
        } catch (Exception e){

        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has blocked the request permanently, asking again would not show a prompt,
        // so the user is sent toward the settings screen instead.
        if (CommonUtils.somePermissionPermanentlyDenied(this, perms)) {
            String rationale = null;
            String positiveButton = null;
            String negativeButton = null;
            String title = null;
            // All four locals start null, so each of these lines always falls back to its resource
            // string.
            rationale = TextUtils.isEmpty(rationale) ? getString(R.string.rationale_ask_again) : rationale;
            title = TextUtils.isEmpty(title) ? getString(R.string.title_settings_dialog) : title;
            positiveButton = TextUtils.isEmpty(positiveButton) ? getString(android.R.string.ok) : positiveButton;
            negativeButton = TextUtils.isEmpty(negativeButton) ? getString(android.R.string.cancel) : negativeButton;
            new AppSettingsDialog(this,-1, rationale, title, positiveButton, negativeButton , 16061 , null).show();
        } else {
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadFragment();
    }
}
