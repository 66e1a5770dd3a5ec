package unnamed;

import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;

/**
 * A tab of the main screen's bar: shows its page (2).
 */
public class MeTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(2);
    }
}
