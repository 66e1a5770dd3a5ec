/*
 * Keeps a pinned header in step with the device-info scroll view. On each scroll change it picks
 * the section that has been scrolled past, or the device's manufacturer and icon near the top, and
 * writes its title and icon into the activity's header state and views. Moving up into the first
 * section from the second also recomputes the current clock item's progress and notifies its
 * listener.
 */
package unnamed;

import com.lorlebex.antivirus.base.view.FlexibleScrollView;
import com.lorlebex.antivirus.deviceinfo.DeviceInfoActivity3;
import com.lorlebex.antivirus.deviceinfo.ScanTask;

public class ScrollListener2 implements FlexibleScrollView.OnScrollChangeListener {
    public final DeviceInfoActivity3 activity;
    @Override
    public void onScrollChange(FlexibleScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        float y = (float) scrollY;
        // Above the first section's top plus headerOffset, the header shows the manufacturer and
        // device icon.
        if (y < (float) activity.firstSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.manufacturer;
            this.activity.header.icon = activity.deviceIcon;
        } else if (activity.sixthSection.view.getHeight() > activity.headerOffset && y > (float) activity.sixthSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.sixthSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.sixthSection.iconRes);
        } else if (activity.fifthSection.view.getHeight() > activity.headerOffset && y > (float) activity.fifthSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.fifthSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.fifthSection.iconRes);
        } else if (activity.fourthSection.view.getHeight() > activity.headerOffset && y > (float) activity.fourthSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.fourthSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.fourthSection.iconRes);
        } else if (activity.thirdSection.view.getHeight() > activity.headerOffset && y > (float) activity.thirdSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.thirdSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.thirdSection.iconRes);
        } else if (activity.secondSection.view.getHeight() > activity.headerOffset && y > (float) activity.secondSection.view.getTop() + activity.headerOffset) {
            this.activity.header.text = activity.secondSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.secondSection.iconRes);
        } else if (activity.firstSection.view.getHeight() > activity.headerOffset && y > (float) activity.firstSection.view.getTop() + activity.headerOffset) {
            // Scrolling back up from the second section refreshes the usage progress
            if ((this.activity.header.text).equals(activity.secondSection.title)) {
                try {
                    ScanTask progress = this.activity.currentClockItem;
                    // For example, a current clock of 1200 against a maximum of 2400 sets progress
                    // to 50.
                    progress.progress = SystemStats.getCurrentClock() * 100 / SystemStats.getMaxClockMhz();
                    ScanTask.Listener listener = progress.listener;
                    // With no listener attached, the progress value is still updated.
                    if (listener != null) {
                        try {
                            ((ScanResultListener) listener).onInfoChanged(progress);
                        } catch (Exception e) {
                            // A failure inside the listener is logged without stopping the header
                            // update.
                            ErrorLogger.logError(e);
                        }
                    }
                } catch (Exception e) {
                    // A failure while computing progress is logged, and the header still switches
                    // to the first section.
                    ErrorLogger.logError(e);
                }
            }

            this.activity.header.text = activity.firstSection.title;
            this.activity.header.icon = activity.getResources().getDrawable(activity.firstSection.iconRes);
        }

        // The views are set on every scroll event. When no branch matches, they show the header
        // state left by the last event that did match.
        this.activity.headerIcon.setImageDrawable(activity.header.icon);
        this.activity.headerTitle.setText(activity.header.text);
    }

    public ScrollListener2(DeviceInfoActivity3 activity) {
        this.activity = activity;
    }
}
