/*
 * RadioButton that tints its button drawable through a CompoundButtonHelper and loads text
 * attributes through a TextViewHelper. The constructor wraps the context with ThemeContextWrapper
 * and loads both helpers from the radioButtonStyle attribute. Setting a tint list or tint mode
 * stores it, marks it as set and reapplies the tint, and setting a new drawable reapplies it as
 * well.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import org.litepal.R;

public class TintedRadioButton
  extends RadioButton
  implements TintableButton
{
  /**
   * Field initializers run after the superclass constructor, so this field is still null if
   * RadioButton calls setButtonDrawable during construction; the null checks below cover that
   * case.
   */
  public final CompoundButtonHelper mBackgroundTintHelper = new CompoundButtonHelper(this);
  public final TextViewHelper mTextHelper;
  
  public TintedRadioButton(Context context, AttributeSet attrs)
  {
    super(ThemeContextWrapper.wrap(context), attrs, R.attr.radioButtonStyle);
    this.mBackgroundTintHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
    this.mTextHelper = new TextViewHelper(this);
    this.mTextHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);
  }
  
  @Override
  public int getCompoundPaddingLeft()
  {
    return super.getCompoundPaddingLeft();
  }
  
  public ColorStateList getSupportButtonTintList()
  {
    if (this.mBackgroundTintHelper != null) {
      return this.mBackgroundTintHelper.buttonTintList;
    }
    return null;
  }
  
  public PorterDuff.Mode getSupportButtonTintMode()
  {
    if (this.mBackgroundTintHelper != null) {
      return this.mBackgroundTintHelper.buttonTintMode;
    }
    return null;
  }
  
  @Override
  public void setButtonDrawable(int resId)
  {
    // Resolves the resource through ResourceCompat, then goes through the Drawable overload so the
    // tint is reapplied.
    setButtonDrawable(ResourceCompat.getDrawable(getContext(), resId));
  }
  
  @Override
  public void setButtonDrawable(Drawable drawable)
  {
    super.setButtonDrawable(drawable);
    if (this.mBackgroundTintHelper != null)
    {
      // Applying the tint sets the drawable again; that nested call only clears the flag.
      if (this.mBackgroundTintHelper.pending)
      {
        this.mBackgroundTintHelper.pending = false;
      }
      else
      {
        this.mBackgroundTintHelper.pending = true;
        this.mBackgroundTintHelper.applyTint();
      }
    }
  }
  
  @Override
  public void setSupportButtonTintList(ColorStateList tintList)
  {
    if (this.mBackgroundTintHelper != null)
    {
      this.mBackgroundTintHelper.buttonTintList = tintList;
      // The list is marked as explicitly set before the tint is reapplied to the current drawable.
      this.mBackgroundTintHelper.hasButtonTint = true;
      this.mBackgroundTintHelper.applyTint();
    }
  }
  
  @Override
  public void setSupportButtonTintMode(PorterDuff.Mode tintMode)
  {
    if (this.mBackgroundTintHelper != null)
    {
      this.mBackgroundTintHelper.buttonTintMode = tintMode;
      // Same order as for the tint list: store the mode, mark it as set, then reapply.
      this.mBackgroundTintHelper.hasButtonTintMode = true;
      this.mBackgroundTintHelper.applyTint();
    }
  }
}
