package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

// Stand-in for Glide's NoTransition (h20 in minified copies): shows the resource with no animation.
public class NoOpTransition<R> implements Transition<R> {
    public static final NoOpTransition<?> INSTANCE = new NoOpTransition<>();

    public static final TransitionProvider<?> FACTORY = new TransitionProvider<Object>() {
        @Override
        public Transition<Object> getTransition(DataSource dataSource, boolean isFirstResource) {
            return (Transition<Object>) INSTANCE;
        }
    };

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        return false;
    }
}
