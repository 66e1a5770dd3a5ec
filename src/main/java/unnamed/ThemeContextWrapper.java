/*
 * Context wrapper that puts a WeakContextResources in front of the base context's resources and
 * serves assets through it. The static wrap method decides whether a context needs wrapping and
 * keeps a process-wide list of weak references, so wrap returns an existing live wrapper for the
 * same base context instead of making another. All access to that list happens under wrapperLock.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemeContextWrapper
  extends ContextWrapper
{
  /**
   * Created on the first wrap; weak references let a wrapper be collected once nothing else holds
   * it.
   */
  public static ArrayList<WeakReference<ThemeContextWrapper>> wrappers;
  public static final Object wrapperLock = new Object();
  public final Resources mWrappedResources;
  
  public ThemeContextWrapper(Context context)
  {
    super(context);
    int mode = ThemeConstants.mode;
    this.mWrappedResources = new WeakContextResources(this, context.getResources());
  }
  
  // Wraps the context only below API 21; existing wrappers of the same base context are reused.
  public static Context wrap(Context context)
  {
    boolean shouldWrap = false;
    // Contexts that are already wrappers, or whose resources are already wrapped, are returned
    // unchanged.
    if ((!(context instanceof ThemeContextWrapper)) && (!(context.getResources() instanceof WeakContextResources)))
    {
      context.getResources();
      if (Build.VERSION.SDK_INT >= 21) {
        int mode = ThemeConstants.mode;
      } else {
        shouldWrap = true;
      }
    }
    if (shouldWrap)
    {
      synchronized (wrapperLock)
      {
        if (wrappers == null)
        {
          wrappers = new ArrayList<>();
        }
        else
        {
          // Dead references are removed first, walking backwards so each removal does not shift
          // the indexes still to visit.
          for (int i = wrappers.size() - 1; i >= 0; i--)
          {
            WeakReference<ThemeContextWrapper> reference = wrappers.get(i);
            if ((reference == null) || (reference.get() == null)) {
              wrappers.remove(i);
            }
          }
          for (int i = wrappers.size() - 1; i >= 0; i--)
          {
            WeakReference<ThemeContextWrapper> reference = wrappers.get(i);
            ThemeContextWrapper wrapper;
            if (reference != null) {
              wrapper = reference.get();
            } else {
              wrapper = null;
            }
            // Matches by identity of the base context, so two distinct context objects each get
            // their own wrapper.
            if ((wrapper != null) && (wrapper.getBaseContext() == context)) {
              return wrapper;
            }
          }
        }
        ThemeContextWrapper wrapper = new ThemeContextWrapper(context);
        wrappers.add(new WeakReference<>(wrapper));
        return wrapper;
      }
    }
    return context;
  }
  
  @Override
  public AssetManager getAssets()
  {
    return this.mWrappedResources.getAssets();
  }
  
  @Override
  public Resources getResources()
  {
    // Every resource lookup made through this context goes to the wrapped Resources.
    return this.mWrappedResources;
  }
  
  @Override
  public Resources.Theme getTheme()
  {
    return super.getTheme();
  }
  
  @Override
  public void setTheme(int resId)
  {
    super.setTheme(resId);
  }
}
