/*
 * Holds two font text views as final fields, set in the protected constructor after the superclass
 * takes the root view. There is no inflate method here, so only a subclass can create it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FontTextPairBinding extends ViewDataBinding {
  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  protected FontTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstText, DiscountFontTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
