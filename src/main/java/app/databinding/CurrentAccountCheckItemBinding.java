/*
 * Holds the seven views of one current-account check row: the amount, label, number and date, two
 * icons and the row container. inflate supplies the default binding component to
 * inflateWithComponent, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CurrentAccountCheckItemBinding extends ViewDataBinding {
  public final DiscountColoredAmountTextView accountAmount;

  public final DiscountFontTextView accountLabel;

  public final DiscountFontTextView accountNumber;

  public final ImageView statusIcon;

  public final DiscountFontTextView checkDate;

  public final LinearLayout checkRow;

  public final ImageView checkIcon;

  /**
   * Arguments are stored in declaration order. statusIcon and checkIcon share a type, as do the
   * three DiscountFontTextView arguments, so swapping any of them compiles but binds the wrong
   * view.
   */
  protected CurrentAccountCheckItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountColoredAmountTextView accountAmount,
      DiscountFontTextView accountLabel, DiscountFontTextView accountNumber, ImageView statusIcon,
      DiscountFontTextView checkDate, LinearLayout checkRow, ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountAmount = accountAmount;
    this.accountLabel = accountLabel;
    this.accountNumber = accountNumber;
    this.statusIcon = statusIcon;
    this.checkDate = checkDate;
    this.checkRow = checkRow;
    this.checkIcon = checkIcon;
  }

  @Deprecated
  public static CurrentAccountCheckItemBinding inflateWithComponent(
      LayoutInflater inflater, Object bindingComponent) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // so the caller attaches the row later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.current_account_checks_item_layout, null, false, bindingComponent);
  }

  public static CurrentAccountCheckItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
