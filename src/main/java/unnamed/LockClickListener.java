/*
 * Click listener for the simple lock activity; the constructor takes the activity but stores
 * nothing, so the listener holds no state.
 */
package unnamed;

import android.view.View;

import com.lorlebex.antivirus.desklock.NewSimpleLockActivity;

public class LockClickListener implements android.view.View.OnClickListener {

    public LockClickListener(NewSimpleLockActivity newsimplelockactivity) {
    }

    // Clicks are intentionally ignored.
    @Override
    public void onClick(View view) {
    }
}
