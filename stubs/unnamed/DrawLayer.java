// Stand-in for Lottie's BaseLayer under the names ShapeLayerSpec uses.
package unnamed;

public abstract class DrawLayer extends BaseLayer {
    public DrawLayer(CompositionDrawable drawable, Layer layerModel) {
        super(drawable, layerModel);
    }
}
