package unnamed;

import com.lorlebex.antivirus.antivirus.activity.AntiVirusListActivity$ItemListener;
import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;

/**
 * The "ignore" button of VirusDialogFragment for one row of AntiVirusListActivity: the dialog
 * saves the bean to the ignore list and takes it off the screen.
 */
public class DeleteItem implements VirusDialogFragment.CancelListener {
    public final AntiVirusListActivity$ItemListener host;
    public final AntivirusBean bean;

    public DeleteItem(AntiVirusListActivity$ItemListener host, AntivirusBean bean) {
        this.host = host;
        this.bean = bean;
    }
}
