package unnamed;

import android.content.res.ColorStateList;
import android.graphics.RectF;

public class CardBackgroundDelegate
  implements CardViewDelegate
{
  public final RectF cornerRect = new RectF();
  
  @Override
  public float getMaxElevation(CardViewHost cardView)
  {
    throw null;
  }
  
  @Override
  public ColorStateList getBackgroundColor(CardViewHost cardView)
  {
    throw null;
  }
  
  @Override
  public void setMaxElevation(CardViewHost cardView, float elevation)
  {
    throw null;
  }
  
  @Override
  public float getRadius(CardViewHost cardView)
  {
    throw null;
  }
  
  @Override
  public float getElevation(CardViewHost cardView)
  {
    throw null;
  }
  
  @Override
  public float getMinHeight(CardViewHost cardView)
  {
    ShadowRoundRect background = getShadowBackground(cardView);
    float shadowSize = background.maxShadowSize;
    float cornerRadius = background.cornerRadius;
    float inset = 0;
    // Vertically the shadow counts 1.5 times. Example with shadow 4 and radius 6: content = max(4,
    // 3 + 6) * 2 = 18, total = 6 * 2 + 18 = 30.
    float content = Math.max(shadowSize, shadowSize * 1.5F / 2.0F + (cornerRadius + inset)) * 2.0F;
    return (background.maxShadowSize * 1.5F + inset) * 2.0F + content;
  }
  
  @Override
  public float getMinWidth(CardViewHost cardView)
  {
    ShadowRoundRect background = getShadowBackground(cardView);
    float shadowSize = background.maxShadowSize;
    float cornerRadius = background.cornerRadius;
    float inset = 0;
    // Example with shadow 4 and radius 6: content = max(4, 2 + 6) * 2 = 16, total = 4 * 2 + 16 =
    // 24.
    float content = Math.max(shadowSize, shadowSize / 2.0F + (cornerRadius + inset)) * 2.0F;
    return (background.maxShadowSize + inset) * 2.0F + content;
  }
  
  @Override
  public void setElevation(CardViewHost cardView, float elevation)
  {
    throw null;
  }
  
  @Override
  public void updatePadding(CardViewHost cardView)
  {
    throw null;
  }
  
  @Override
  public void setBackgroundColor(CardViewHost cardView, ColorStateList color)
  {
    throw null;
  }
  
  @Override
  public void setRadius(CardViewHost cardView, float radius)
  {
    throw null;
  }
  
  public final ShadowRoundRect getShadowBackground(CardViewHost cardView)
  {
    // The card background must be a ShadowRoundRect; any other type fails the cast.
    return (ShadowRoundRect)cardView.getCardBackground();
  }
  
  @Override
  public void onCompatPaddingChanged(CardViewHost cardView) {}
}
