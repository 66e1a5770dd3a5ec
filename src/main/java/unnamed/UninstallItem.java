package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity$ItemListener;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;

/**
 * The "uninstall" button of VirusDialogFragment for one row of AntiVirusListActivity.
 */
public class UninstallItem implements VirusDialogFragment.UninstallListener {
    public final AntiVirusListActivity$ItemListener host;
    public final AntivirusBean bean;

    public UninstallItem(AntiVirusListActivity$ItemListener host, AntivirusBean bean) {
        this.host = host;
        this.bean = bean;
    }
}
