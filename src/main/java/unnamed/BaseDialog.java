package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialogs (a DialogFragment). A subclass either builds its own view in
 * onCreateView, or names a layout in getLayoutId and wires it in initListeners (findViewById looks
 * in that layout); the dialog is then getWidthRatio() of the screen wide and show() opens it over
 * the activity given to the constructor.
 */
public class BaseDialog extends DialogFragment {
    public Context context;
    public View rootView;

    public BaseDialog() {
    }

    public BaseDialog(Context context) {
        this.context = context;
    }

    /** Layout of the dialog, or 0 when the subclass builds its own view. */
    public int getLayoutId() {
        return 0;
    }

    /** Wires the views of getLayoutId's layout once it is inflated. */
    public void initListeners() {
    }

    public AnimatorSet getShowAnimator() {
        return null;
    }

    public AnimatorSet getDismissAnimator() {
        return null;
    }

    /** Width of the dialog as a share of the screen width; 0 keeps the default width. */
    public float getWidthRatio() {
        return 0f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getLayoutId() != 0) {
            initListeners();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AnimatorSet showAnimator = getShowAnimator();
        if (showAnimator != null) {
            showAnimator.start();
        }
        float ratio = getWidthRatio();
        if (ratio > 0f && getDialog() != null && getDialog().getWindow() != null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            getDialog().getWindow().setLayout((int) (metrics.widthPixels * ratio), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /** Opens the dialog over the activity given to the constructor. */
    public void show() {
        if (context instanceof FragmentActivity) {
            show(((FragmentActivity) context).getSupportFragmentManager(), getClass().getSimpleName());
        }
    }
}
