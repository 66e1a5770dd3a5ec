package unnamed;

import android.animation.Animator;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: cancels the animators a screen started when it is destroyed.
 */
public class BaseActivity extends AppCompatActivity {

    /** 0 while ads may load and show. */
    public static int adState = 0;
    /** 0 while the app is not bought: ads are shown. */
    public static int purchaseStatus = 0;

    public List<Animator> animators = new ArrayList<>();

    @Override
    protected void onDestroy() {
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
        super.onDestroy();
    }
}
