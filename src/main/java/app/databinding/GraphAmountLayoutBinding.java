package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;

/**
 * Amount row binding holding the amount text, a divider and the root ConstraintLayout.
 */
public abstract class GraphAmountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order is text, root, divider, unlike the field order.
   */
  protected GraphAmountLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ConstraintLayout rootLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.rootLayout = rootLayout;
    this.divider = divider;
  }
}
