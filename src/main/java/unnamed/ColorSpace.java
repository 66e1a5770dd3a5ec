package unnamed;

/**
 * Ordinals follow declaration order: SRGB is 0 and DISPLAY_P3 is 1.
 */
public enum ColorSpace {
  SRGB,
  DISPLAY_P3
}
