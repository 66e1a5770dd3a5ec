package unnamed;

import android.animation.Animator;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's fragments: keeps the context it is attached to and cancels its animators when destroyed.
 */
public class BaseFragment extends Fragment {

    public Context context;

    /** Animators the fragment started; cancelled when it is destroyed. */
    public List<Animator> animators = new ArrayList<>();

    @Override
    public void onDestroy() {
        for (Animator animator : new ArrayList<>(animators)) {
            animator.cancel();
        }
        animators.clear();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
