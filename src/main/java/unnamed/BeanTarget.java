package unnamed;

import com.lorlebex.antivirus.antivirus.bean.AntivirusBean;

/**
 * The "uninstall" button of VirusDetailDialogFragment for one ignored app.
 */
public class BeanTarget implements VirusDetailDialogFragment.UninstallListener {
    public final IgnoreAppClickListener target;
    public final AntivirusBean bean;

    public BeanTarget(IgnoreAppClickListener target, AntivirusBean bean) {
        this.target = target;
        this.bean = bean;
    }
}
