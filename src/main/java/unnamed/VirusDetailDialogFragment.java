/*
 * Dialog that shows a flagged app's details, with one button that removes the app from the scan
 * results and one that starts its uninstall. onCreateView reads the details from string arguments.
 * The two buttons reach the scanning activity through listener fields, which must hold
 * IndexedTarget and BeanTarget instances before a click. show displays the dialog at most once per
 * instance.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirus.base.view.MaterialRippleLayoutNowShrink;
import com.lorlebex.antivirusfree.R;

import org.litepal.crud.DataSupport;

public class VirusDetailDialogFragment
  extends BaseDialog2
{
  /**
   * Set by the first show call and never cleared, so later calls on this instance do nothing.
   */
  public boolean alreadyShown = false;
  public String packageName;
  public String appName;
  public String statusDetail;
  public String virusName;
  public String version;
  public String size;
  /**
   * Must hold an IndexedTarget when the remove button is clicked, or the cast throws.
   */
  public RemoveListener removeListener;
  /**
   * Must hold a BeanTarget when the uninstall button is clicked.
   */
  public UninstallListener uninstallListener;
  
  @Override
  public void show(FragmentManager manager, String tag)
  {
    if (!alreadyShown) {
      alreadyShown = true;
      super.show(manager, tag);
    } else {
      alreadyShown = true;
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setStyle(1, R.style.dialog);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View rootView = inflater.inflate(R.layout.dialog_virus, container);
    // A missing argument becomes an empty string, not null.
    packageName = arguments.getString("packageName", "");
    appName = arguments.getString("appName", "");
    statusDetail = arguments.getString("statusDetail", "");
    virusName = arguments.getString("virusName", "");
    version = arguments.getString("version", "");
    size = arguments.getString("size", "");
    MaterialRippleLayoutNowShrink mrlCancel = (MaterialRippleLayoutNowShrink)rootView.findViewById(R.id.fl_cancel);
    // Despite its id, this button is relabeled as remove further down and removes the entry.
    mrlCancel.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        IndexedTarget t = (IndexedTarget)removeListener;
        // The index is checked against the list size, so a stale index left by earlier removals
        // only dismisses the dialog.
        if (t.index < t.target.activity.beans.size())
        {
          AntivirusBean bean = (AntivirusBean)t.target.activity.beans.get(t.index);
          AppInfo appinfo = new AppInfo(bean.getPackageName());
          appinfo.appName = appinfo.appName;
          appinfo.version = appinfo.version;
          appinfo.size = appinfo.size;
          // The app is added to the scan activity's static removed list before its entry is
          // dropped.
          AntiVirusScanActivity.removedApps.add(appinfo);
          if (t.index < t.target.activity.beans.size())
          {
            t.target.activity.beans.remove(t.index);
            // The adapter is told about the single removed position, so the rows after it shift
            // without a full refresh.
            t.target.activity.adapter.notifyItemRemoved(t.index);
          }
          try
          {
            // The stored scan record for this package is deleted as well; database errors are
            // ignored so the dialog still closes.
            DataSupport.deleteAll(AntivirusBean.class, "PackageName = ?", bean.getPackageName());
          }
          catch (Exception ignored) {}
        }
        try
        {
          dismissDialog(false, false);
        }
        catch (Exception ignored) {}
      }
    });
    MaterialRippleLayoutNowShrink mrlUninstall = (MaterialRippleLayoutNowShrink)rootView.findViewById(R.id.fl_uninstall);
    mrlUninstall.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        BeanTarget t = (BeanTarget)uninstallListener;
        // Builds a package: URI for the app, which the DELETE intent uses to choose what to
        // uninstall.
        Uri uri = Uri.fromParts("package", t.bean.getPackageName(), null);
        // 1134 is the request code returned to the activity when the uninstall screen closes; the
        // dialog is dismissed right away, without waiting for that result.
        t.target.activity.startActivityForResult(new Intent("android.intent.action.DELETE", uri), 1134);
        try
        {
          dismissDialog(false, false);
        }
        catch (Exception ignored) {}
      }
    });
    ImageView icon = (ImageView)rootView.findViewById(R.id.iv_app);
    TextView name = (TextView)rootView.findViewById(R.id.app_name);
    TextView snippet = (TextView)rootView.findViewById(R.id.tv_status_detail);
    TextView virus = (TextView)rootView.findViewById(R.id.tv_virus_name);
    TextView ver = (TextView)rootView.findViewById(R.id.tv_virus_version);
    TextView sz = (TextView)rootView.findViewById(R.id.tv_virus_size);
    ((TextView)rootView.findViewById(R.id.tv_left)).setText(R.string.antivirus_remove);
    
    // The icon is looked up from the package name at view creation, not passed in as an argument.
    icon.setImageDrawable(CommonUtils.getAppIcon(packageName));
    name.setText(appName);
    snippet.setText(statusDetail);
    virus.setText(virusName);
    ver.setText(version);
    sz.setText(size);
    return rootView;
  }
  
  public interface UninstallListener {}
  
  public interface RemoveListener {}
}
