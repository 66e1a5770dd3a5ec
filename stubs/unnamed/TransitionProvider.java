package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

// Stand-in for Glide's TransitionFactory (renamed TransitionProvider; j20 in minified copies).
public interface TransitionProvider<R> {
    Transition<R> getTransition(DataSource dataSource, boolean isFirstResource);
}
