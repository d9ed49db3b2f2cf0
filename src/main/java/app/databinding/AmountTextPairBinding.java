/*
 * Exposes five title text views from one inflated layout, plus two factory methods that inflate
 * that layout into a given parent. Callers use inflate, which passes the default binding component
 * to inflateWithParent. inflateWithParent then has the data binding base inflate the layout
 * resource and build this typed binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountTextPairBinding extends ViewDataBinding {

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView labelText;

  protected AmountTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, DiscountFontTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.labelText = labelText;
  }
}
