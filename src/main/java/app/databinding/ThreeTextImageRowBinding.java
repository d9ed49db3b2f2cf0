/*
 * Holds final references to one row's two images, two constraint layouts named as left and right
 * containers, and three text views. No inflate method is declared, so instances come from a
 * concrete subclass calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ThreeTextImageRowBinding extends ViewDataBinding {
  public final DiscountFontTextView firstText;

  public final ConstraintLayout leftContainer;

  public final ImageView leftImage;

  public final ConstraintLayout rightContainer;

  public final ImageView rightImage;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView thirdText;

  protected ThreeTextImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, ConstraintLayout leftContainer,
      ConstraintLayout rightContainer, DiscountFontTextView firstText,
      DiscountFontTextView secondText, DiscountFontTextView thirdText) {
    // Superclass setup comes first; each of the seven views is then stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
