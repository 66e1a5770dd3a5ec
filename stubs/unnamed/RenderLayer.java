package unnamed;

import android.content.Context;

// Stand-in for Glide's RequestManager (renamed RenderLayer / CleanerService); holds what it is built from.
public class RenderLayer {
    public final ServiceLocator serviceLocator;
    public final LayerParams lifecycle;
    public final ViewParams treeNode;
    public final Context context;

    public RenderLayer(ServiceLocator serviceLocator, LayerParams lifecycle, ViewParams treeNode, Context context) {
        this.serviceLocator = serviceLocator;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
    }
}
