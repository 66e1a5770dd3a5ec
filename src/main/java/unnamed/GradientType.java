/*
 * The two kinds of gradient; their ordinal order is LINEAR then RADIAL.
 */
package unnamed;

public enum GradientType {
    LINEAR,
    RADIAL;

    GradientType() {}
}
