package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

/**
 * Single-view binding around a DiscountAmountTextView; it has no inflate factory of its own.
 */
public abstract class DashboardContentForeignCurrencyBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected DashboardContentForeignCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
  }
}
