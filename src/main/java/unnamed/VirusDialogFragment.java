package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusScanActivity;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;
import com.lorlebex.antivirus.base.view.MaterialRippleLayoutNowShrink;
import com.lorlebex.antivirusfree.R;

import java.util.Iterator;

/**
 * The type Virus dialog fragment.
 */
public class VirusDialogFragment extends BaseDialog2 {

    public boolean showBlocked = false;

    /**
     * The Cancel listener.
     */
    public CancelListener cancelListener;
    /**
     * The Uninstall listener.
     */
    public UninstallListener uninstallListener;

    @Override
    public void show(FragmentManager manager, String tag) {
        // show is skipped while showBlocked is true.
        if (showBlocked == false) {
            showBlocked = true;
            super.show(manager, tag);
        } else {
            showBlocked = true;
        }
    }

    public String packageName;
    public String appName;
    public String statusDetail;
    public String virusName;
    public String version;
    public String size;

    public interface CancelListener {
    }

    public interface UninstallListener {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.dialog_virus, container);
        ((MaterialRippleLayoutNowShrink) view.findViewById(R.id.fl_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancelListener must be a DeleteItem, or this throws ClassCastException.
                DeleteItem refThis = (DeleteItem) cancelListener;

                // The bean is saved before it is removed from both lists.
                refThis.bean.save();
                refThis.host.activity.displayBeans.remove(refThis.bean);
                refThis.host.activity.virusBeans.remove(refThis.bean);

                // Removing through the iterator avoids ConcurrentModificationException. Every
                // threat with this package name is dropped, not just the first.
                Iterator<ScanResult2> iterator = AntiVirusScanActivity.threats.iterator();
                while (iterator.hasNext()) {
                    ScanResult2 info = iterator.next();
                    if (info.packageName.equals(refThis.bean.getPackageName())) {
                        iterator.remove();
                    }
                }

                // When exactly three items remain, the top and virus flags are cleared on all of
                // them.
                if (refThis.host.activity.displayBeans.size() == 3) {
                    for (AntivirusBean bean : refThis.host.activity.displayBeans) {
                        bean.setHasTop(false);
                        bean.setHasVirus(false);
                    }
                }
                refThis.host.activity.virusListAdapter.notifyDataSetChanged();

                BaseDialogFragment dialogFragment2 = VirusDialogFragment.this;
                try {
                    // Any exception from dismissing is swallowed, so the click never crashes.
                    dialogFragment2.dismissDialog(false, false);
                } catch (Exception ignore) {
                }
            }
        });

        ((MaterialRippleLayoutNowShrink) view.findViewById(R.id.fl_uninstall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // uninstallListener must be an UninstallItem, or this throws ClassCastException.
                UninstallItem ref = (UninstallItem) uninstallListener;
                String packagename = ref.bean.getPackageName();
                // Request code 1134 tells this single-app uninstall apart from the 1135 used by
                // the list touch listener.
                ref.host.activity.startActivityForResult(new Intent(Intent.ACTION_DELETE,
                        Uri.fromParts("package", packagename, null)), 1134);

                BaseDialogFragment dialogFragment2 = VirusDialogFragment.this;

                try {
                    dialogFragment2.dismissDialog(false, false);
                } catch (Exception ignore) {

                }
            }
        });

        ImageView iv_app = (ImageView) view.findViewById(R.id.iv_app);
        TextView tv_app_name = (TextView) view.findViewById(R.id.app_name);
        TextView tv_status = (TextView) view.findViewById(R.id.tv_status_detail);
        TextView tv_virus_name = (TextView) view.findViewById(R.id.tv_virus_name);
        TextView tv_virus_version = (TextView) view.findViewById(R.id.tv_virus_version);
        TextView tv_virus_size = (TextView) view.findViewById(R.id.tv_virus_size);

        TextView tv_left = (TextView) view.findViewById(R.id.tv_left);

        // arguments must be set. A missing key falls back to an empty string, so the views never
        // receive null.
        packageName = arguments.getString("packageName", "");
        appName = arguments.getString("appName", "");
        statusDetail = arguments.getString("statusDetail", "");
        virusName = arguments.getString("virusName", "");
        version = arguments.getString("version", "");
        size = arguments.getString("size", "");

        tv_left.setText(getContext().getText(R.string.antivirus_ignore));

        // The icon is looked up from packageName, which was just read from the arguments.
        Drawable appIcon = CommonUtils.getAppIcon(packageName);
        iv_app.setImageDrawable(appIcon);
        tv_app_name.setText(appName);
        tv_status.setText(statusDetail);
        tv_virus_name.setText(virusName);
        tv_virus_version.setText(version);
        tv_virus_size.setText(size);

        return view;
    }
}
