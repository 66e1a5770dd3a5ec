package unnamed;

import android.content.Context;

// Stand-in for Glide's RequestManagerRetriever (renamed RendererRegistry); only its factory interface is used.
public class RendererRegistry {
    // RequestManagerRetriever.RequestManagerFactory
    public interface RendererFactoryBase {
        RenderLayer create(ServiceLocator serviceLocator, LayerParams layerParams, ViewParams viewParams, Context context);
    }
}
