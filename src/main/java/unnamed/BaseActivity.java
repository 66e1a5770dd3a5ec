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

    /** Which kind of screen this is (1: the antivirus list), for the screens that set it. */
    public int pageType;

    public List<Animator> animators = new ArrayList<>();

    /** The screen's presenter, kept for the screen's lifetime. */
    public DesktopBoostView presenter;

    @Override
    protected void onDestroy() {
        // a copy: a listener may start (and add) another animator when its animator is cancelled;
        // those are cancelled too, without their listeners, so that none starts yet another
        List<Animator> cancelled = new ArrayList<>(animators);
        for (Animator animator : cancelled) {
            animator.cancel();
        }
        animators.removeAll(cancelled);
        for (Animator animator : animators) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animators.clear();
        super.onDestroy();
    }
}
