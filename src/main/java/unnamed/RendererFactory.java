/*
 * RendererRegistry factory that builds a new RenderLayer from the service locator, layer
 * parameters, view parameters and context on each create call.
 */
package unnamed;

import android.content.Context;

public final class RendererFactory implements RendererRegistry.RendererFactoryBase {
    @Override // unnamed.RendererRegistry.RendererFactoryBase
    public RenderLayer create(ServiceLocator serviceLocator, LayerParams layerParams, ViewParams viewParams, Context context) {
        return new RenderLayer(serviceLocator, layerParams, viewParams, context);
    }
}
