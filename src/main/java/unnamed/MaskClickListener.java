package unnamed;

import android.view.View;

import com.lorlebex.antivirus.main.MainActivity;

/**
 * The privacy overlay takes every tap, so nothing under it can be used before it is accepted.
 */
public class MaskClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MaskClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
