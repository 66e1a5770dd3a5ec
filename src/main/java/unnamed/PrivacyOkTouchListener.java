package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;

/**
 * Accepting the privacy overlay: stores "privacy_ok" and hides the overlay when the finger lifts.
 */
public class PrivacyOkTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public PrivacyOkTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AppPreferences.getInstance().editor.putBoolean("privacy_ok", true).commit();
            activity.maskLayout.setVisibility(View.GONE);
        }
        return true;
    }
}
