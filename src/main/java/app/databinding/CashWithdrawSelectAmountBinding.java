/*
 * Binds the cash-withdraw amount-step layout to final view references: a wheel picker, an icon,
 * three rows that each pair a label with an amount view, and a constraint container. Callers use
 * the three-argument inflate, which supplies DataBindingUtil's default component and passes
 * through to the deprecated overload. That overload inflates the fixed layout resource through
 * ViewDataBinding.inflateInternal and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;

public abstract class CashWithdrawSelectAmountBinding extends ViewDataBinding {
  public final WheelPickerView wheelPicker;

  public final ImageView iconImage;

  public final LinearLayout rowOne;

  public final TextView labelOne;

  public final DiscountAmountTextView amountOne;

  public final LinearLayout rowTwo;

  public final TextView labelTwo;

  public final DiscountAmountTextView amountTwo;

  public final LinearLayout rowThree;

  public final TextView labelThree;

  public final DiscountAmountTextView amountThree;

  public final ConstraintLayout contentLayout;

  /**
   * Each row, label and amount is set once and is final. The labels share TextView and the amounts
   * share DiscountAmountTextView, so argument order alone ties each one to its row, and a swap
   * compiles silently.
   */
  protected CashWithdrawSelectAmountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WheelPickerView wheelPicker, ImageView iconImage, LinearLayout rowOne,
      TextView labelOne, DiscountAmountTextView amountOne, LinearLayout rowTwo, TextView labelTwo,
      DiscountAmountTextView amountTwo, LinearLayout rowThree, TextView labelThree,
      DiscountAmountTextView amountThree, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelPicker = wheelPicker;
    this.iconImage = iconImage;
    this.rowOne = rowOne;
    this.labelOne = labelOne;
    this.amountOne = amountOne;
    this.rowTwo = rowTwo;
    this.labelTwo = labelTwo;
    this.amountTwo = amountTwo;
    this.rowThree = rowThree;
    this.labelThree = labelThree;
    this.amountThree = amountThree;
    this.contentLayout = contentLayout;
  }

  /**
   * Deprecated in favour of the overload that picks the default component. Root and attachToRoot
   * act as in LayoutInflater: a null root drops the layout's own layout params, and true adds the
   * inflated view to root.
   */
  @Deprecated
  public static CashWithdrawSelectAmountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CashWithdrawSelectAmountBinding>inflateInternal(inflater, R.layout.fragment_cash_withdraw_select_amount_step, root, attachToRoot, component);
  }

  public static CashWithdrawSelectAmountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
