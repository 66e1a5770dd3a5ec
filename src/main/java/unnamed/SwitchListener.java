package unnamed;

import android.widget.CompoundButton;

import com.lorlebex.antivirus.similar.activity.Similar4Activity;

/** The auto-select switch: on ticks all but the best picture of each group, off unticks all. */
public class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Similar4Activity activity;

    public SwitchListener(Similar4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (SimilarState.switchChecked == isChecked) {
            return;
        }
        SimilarState.switchChecked = isChecked;
        SimilarState.applySwitch();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateSummary();
    }
}
