package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a title and three amount views; it has no inflate helpers.
 */
public abstract class RevenueExpensesTableColumnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountAmountTextView firstAmount;

  @NonNull
  public final DiscountAmountTextView secondAmount;

  @NonNull
  public final DiscountAmountTextView thirdAmount;

  protected RevenueExpensesTableColumnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountAmountTextView firstAmount,
      DiscountAmountTextView secondAmount, DiscountAmountTextView thirdAmount) {
    // The base class is set up before the amount fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstAmount = firstAmount;
    this.secondAmount = secondAmount;
    this.thirdAmount = thirdAmount;
  }
}
