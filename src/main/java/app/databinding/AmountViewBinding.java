/*
 * Keeps the one amount text view of a layout as a final field, assigned once by the protected
 * constructor after ViewDataBinding is set up; no inflate method is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public abstract class AmountViewBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amount;

  protected AmountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
  }
}
