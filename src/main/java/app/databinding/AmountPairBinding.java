/*
 * Keeps final references to a layout's three amount views, its label and its constraint container
 * on top of ViewDataBinding. It has no inflate helper, so instances come only from a subclass
 * calling the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountPairBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountOne;

  public final DiscountAmountTextView amountTwo;

  public final ConstraintLayout contentLayout;

  public final DiscountAmountTextView amountThree;

  public final DiscountFontTextView labelText;

  /**
   * The three amount views share one type, so swapping those positional arguments still compiles
   * but binds the wrong view to each field.
   */
  protected AmountPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountOne, DiscountAmountTextView amountTwo,
      ConstraintLayout contentLayout, DiscountAmountTextView amountThree,
      DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.contentLayout = contentLayout;
    this.amountThree = amountThree;
    this.labelText = labelText;
  }
}
