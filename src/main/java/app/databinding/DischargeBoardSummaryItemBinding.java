/*
 * Typed access to the views of the discharg_board_summary_item_holder layout: three
 * DiscountAmountTextView amounts, two DiscountFontTextView labels and an enclosing LinearLayout.
 * Its inflate methods take no parent, so the returned root view is detached until the caller adds
 * it to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DischargeBoardSummaryItemBinding extends ViewDataBinding {
  /**
   * Amount and label fields pair up by ordinal in their names. thirdAmount has no matching label
   * field in this binding.
   */
  public final DiscountAmountTextView firstAmount;

  public final DiscountFontTextView firstLabel;

  public final DiscountAmountTextView secondAmount;

  public final DiscountFontTextView secondLabel;

  public final DiscountAmountTextView thirdAmount;

  public final LinearLayout summaryLayout;

  /**
   * The three amount parameters share a type, so passing secondAmount where thirdAmount belongs
   * compiles without error but swaps what each field shows.
   */
  protected DischargeBoardSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView firstAmount, DiscountFontTextView firstLabel,
      DiscountAmountTextView secondAmount, DiscountFontTextView secondLabel,
      DiscountAmountTextView thirdAmount, LinearLayout summaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmount = firstAmount;
    this.firstLabel = firstLabel;
    this.secondAmount = secondAmount;
    this.secondLabel = secondLabel;
    this.thirdAmount = thirdAmount;
    this.summaryLayout = summaryLayout;
  }

  public static DischargeBoardSummaryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DischargeBoardSummaryItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and attachToRoot false mean that no parent layout parameters are applied while
    // inflating.
    return ViewDataBinding.<DischargeBoardSummaryItemBinding>inflateInternal(inflater, R.layout.discharg_board_summary_item_holder, null, false, component);
  }
}
