/*
 * Confirmation dialog on BaseDialog using the dialog_bigfile layout, with no show or dismiss
 * animators and a width ratio of 0.9. initListeners finds the OK and cancel buttons and wires
 * them. OK dismisses and then calls listener.onConfirm; cancel only dismisses. Callers set
 * listener before the user can tap OK.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorlebex.antivirus.base.view.MaterialRippleLayoutNowShrink;
import com.lorlebex.antivirusfree.R;

public class BigFileDialog extends BaseDialog
{
    public ConfirmListener listener;

    public MaterialRippleLayoutNowShrink okButton;

    public BigFileDialog(Context context)
    {
        super(context);
        // The cast throws ClassCastException unless context is an Activity; the result itself is
        // not kept.
        Activity activity = (Activity)context;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_bigfile;
    }

    @Override
    public void initListeners()
    {
        okButton = (MaterialRippleLayoutNowShrink) findViewById(R.id.mv_ok);

        okButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With no listener set, tapping OK does nothing and the dialog stays open. dismiss
                // runs before onConfirm, so the callback starts after the dialog is closing.
                if (listener != null)
                {
                    dismiss();
                    listener.onConfirm();
                }
            }
        });

        // Only okButton is kept in a field; the cancel button stays local.
        MaterialRippleLayoutNowShrink cancelButton = (MaterialRippleLayoutNowShrink) findViewById(R.id.mv_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    @Override
    public AnimatorSet getShowAnimator()
    {
        return null;
    }

    @Override
    public AnimatorSet getDismissAnimator()
    {
        return null;
    }

    @Override
    public float getWidthRatio()
    {
        return 0.9f;
    }

    public interface ConfirmListener
    {
        void onConfirm();
    }
}
