package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.lorlebex.antivirus.main.MainActivity;

/**
 * Marks the tab of the page shown: its icon and label are selected, the others not.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
        onPageSelected(activity.viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        activity.iconHome.setSelected(position == 0);
        activity.tvHome.setSelected(position == 0);
        activity.iconTools.setSelected(position == 1);
        activity.tvTools.setSelected(position == 1);
        activity.iconMe.setSelected(position == 2);
        activity.tvMe.setSelected(position == 2);
    }
}
