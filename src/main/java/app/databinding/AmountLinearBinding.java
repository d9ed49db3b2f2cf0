/*
 * Holds final references to an amount text view and the LinearLayout row around it. There is no
 * inflate method and the constructor is protected, so an instance exists only as a subclass that
 * passes both views in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

public abstract class AmountLinearBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final LinearLayout row;

  protected AmountLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, LinearLayout row) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.row = row;
  }
}
