/*
 * Immutable value holding how a mask combines (add, subtract, intersect or none), its shape
 * keyframes, an animatable integer value kept as filter, and whether it is inverted.
 */
package unnamed;

public class Mask {
    public final MaskMode mode;
    public final ShapeDataKeyframes source;
    public final AnimatableIntegerValue filter;
    public final boolean inverted;

    public enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }

    public Mask(MaskMode mode, ShapeDataKeyframes keyframes, AnimatableIntegerValue keyframeAnimation, boolean invert) {
        this.mode = mode;
        this.source = keyframes;
        this.filter = keyframeAnimation;
        this.inverted = invert;
    }
}
