/*
 * Glide transition factory that shows images from the memory cache without animation and otherwise
 * returns one FadeTransition, built on first need with the given size and reused for every later
 * load.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public class DrawableCacheFactory
  implements TransitionProvider<Drawable>
{
  public FadeTransition lazyCache;
  public final int size;
  
  public DrawableCacheFactory(int size, boolean flag)
  {
    this.size = size;
  }
  
  @Override
  public Transition<Drawable> getTransition(DataSource dataSource, boolean firstResource)
  {
    Transition transition;
    if (dataSource == DataSource.MEMORY_CACHE) {
      transition = NoOpTransition.INSTANCE;
    } else {
      if (this.lazyCache == null) {
        this.lazyCache = new FadeTransition(this.size, false);
      }
      transition = this.lazyCache;
    }
    return transition;
  }
}
