/*
 * Binds the discharge_board_item_view_holder layout: one row LinearLayout, a label and four amount
 * views, each stored in a final field. The one-argument inflate forwards the default binding
 * component to the deprecated overload. That overload calls ViewDataBinding.inflateInternal with
 * no parent and returns the binding holding these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DischargeBoardItemBinding extends ViewDataBinding {
  /**
   * Four of the five text fields are DiscountAmountTextView (amountOne to amountFour). Only
   * labelText is a DiscountFontTextView.
   */
  @NonNull
  public final DiscountAmountTextView amountOne;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final DiscountAmountTextView amountTwo;

  @NonNull
  public final DiscountAmountTextView amountThree;

  @NonNull
  public final DiscountAmountTextView amountFour;

  @NonNull
  public final LinearLayout rowLayout;

  /**
   * The four amount parameters share one type, so passing them in another order still compiles but
   * assigns each amount field the wrong view.
   */
  protected DischargeBoardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountOne, DiscountFontTextView labelText,
      DiscountAmountTextView amountTwo, DiscountAmountTextView amountThree,
      DiscountAmountTextView amountFour, LinearLayout rowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountOne = amountOne;
    this.labelText = labelText;
    this.amountTwo = amountTwo;
    this.amountThree = amountThree;
    this.amountFour = amountFour;
    this.rowLayout = rowLayout;
  }

  @NonNull
  @Deprecated
  public static DischargeBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent, layout parameters from the XML root are not applied until the caller
    // adds the returned root view to a container.
    return ViewDataBinding.<DischargeBoardItemBinding>inflateInternal(inflater, R.layout.discharge_board_item_view_holder, null, false, component);
  }

  @NonNull
  public static DischargeBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
