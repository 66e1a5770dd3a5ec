// Stand-in for the action bar host whose container view ViewAnimator redraws (renamed copies' dependency).
package unnamed;

import android.view.View;

public class AnimatedContainerHost {
    public View containerView;

    public AnimatedContainerHost(View containerView) {
        this.containerView = containerView;
    }

    /** Redraws the parent of the host's container view on each animation step. */
    public static class ContainerInvalidator implements AnimationUpdateListener {
        public final AnimatedContainerHost this$0;

        public ContainerInvalidator(AnimatedContainerHost host) {
            this.this$0 = host;
        }

        @Override
        public void onAnimationUpdate(View view) {
            ((View) this$0.containerView.getParent()).invalidate();
        }
    }
}
