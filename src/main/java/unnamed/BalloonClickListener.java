package unnamed;

import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;

/**
 * A tap on the floating balloons puts them away, as the back key does.
 */
public class BalloonClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public BalloonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bubbleOvalView.setVisibility(View.GONE);
    }
}
