/*
 * Computes a card's minimum width and height from the shadow size and corner radius of its
 * RoundRectDrawable background, which getShadowBackground fetches from the card. Vertical edges
 * use 1.5 times the shadow where horizontal edges use the plain shadow, and the inset is fixed at
 * zero.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.RectF;

public class CardBackgroundDelegate
  implements CardViewDelegate
{
  public final RectF cornerRect = new RectF();
  
  @Override
  public float getMaxElevation(DrawableProvider cardView)
  {
    throw null;
  }
  
  @Override
  public ColorStateList getBackgroundColor(DrawableProvider cardView)
  {
    throw null;
  }
  
  @Override
  public void setMaxElevation(DrawableProvider cardView, float elevation)
  {
    throw null;
  }
  
  @Override
  public float getRadius(DrawableProvider cardView)
  {
    throw null;
  }
  
  @Override
  public float getElevation(DrawableProvider cardView)
  {
    throw null;
  }
  
  @Override
  public float getMinHeight(DrawableProvider cardView)
  {
    RoundRectDrawable background = getShadowBackground(cardView);
    float shadowSize = background.maxShadowSize;
    float cornerRadius = background.cornerRadius;
    float inset = 0;
    // With maxShadowSize 4 and cornerRadius 8: content = max(4, 3 + 8) × 2 = 22 and edges = 4 ×
    // 1.5 × 2 = 12, so the minimum height is 34.
    float content = Math.max(shadowSize, shadowSize * 1.5F / 2.0F + (cornerRadius + inset)) * 2.0F;
    return (background.maxShadowSize * 1.5F + inset) * 2.0F + content;
  }
  
  @Override
  public float getMinWidth(DrawableProvider cardView)
  {
    RoundRectDrawable background = getShadowBackground(cardView);
    float shadowSize = background.maxShadowSize;
    float cornerRadius = background.cornerRadius;
    float inset = 0;
    // With maxShadowSize 4 and cornerRadius 8: content = max(4, 2 + 8) × 2 = 20 and edges = 4 × 2
    // = 8, so the minimum width is 28.
    float content = Math.max(shadowSize, shadowSize / 2.0F + (cornerRadius + inset)) * 2.0F;
    return (background.maxShadowSize + inset) * 2.0F + content;
  }
  
  @Override
  public void setElevation(DrawableProvider cardView, float elevation)
  {
    throw null;
  }
  
  @Override
  public void updatePadding(DrawableProvider cardView)
  {
    throw null;
  }
  
  @Override
  public void setBackgroundColor(DrawableProvider cardView, ColorStateList color)
  {
    throw null;
  }
  
  @Override
  public void setRadius(DrawableProvider cardView, float radius)
  {
    throw null;
  }
  
  public final RoundRectDrawable getShadowBackground(DrawableProvider cardView)
  {
    // The card background must be a RoundRectDrawable; any other type fails the cast.
    return (RoundRectDrawable)cardView.getDrawable();
  }
  
  /**
   * A change of compat padding needs no action in this delegate.
   */
  @Override
  public void onCompatPaddingChanged(DrawableProvider cardView) {}
}
