package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the context it is attached to and starts screens from it.
 */
public class BaseFragment extends Fragment {

    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void launchActivity(Intent intent, Bundle options) {
        startActivity(intent, options);
    }
}
