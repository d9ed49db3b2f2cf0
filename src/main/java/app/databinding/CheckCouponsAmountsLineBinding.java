/*
 * Binds one amounts line of four label text views, an amount text view and a ConstraintLayout
 * container, inflated from R.layout.checks_coupons_amounts_line. The three-argument inflate fills
 * in the default binding component, and the four-argument overload passes everything to
 * ViewDataBinding's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCouponsAmountsLineBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountVal;

  public final ConstraintLayout container;

  public final DiscountFontTextView labelOne;

  public final DiscountFontTextView labelThree;

  public final DiscountFontTextView labelTwo;

  public final DiscountFontTextView labelZero;

  /**
   * Labels are passed in the order one, three, two, zero rather than numeric order, and the amount
   * view comes last. Swapping two of these same-typed arguments compiles but binds the wrong view.
   */
  protected CheckCouponsAmountsLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, DiscountFontTextView labelOne,
      DiscountFontTextView labelThree, DiscountFontTextView labelTwo,
      DiscountFontTextView labelZero, DiscountAmountTextView amountVal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.labelZero = labelZero;
    this.amountVal = amountVal;
  }

  public static CheckCouponsAmountsLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.getDefaultComponent returns the component registered app-wide, which is null
    // if none was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckCouponsAmountsLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.checks_coupons_amounts_line, root, attachToRoot, component);
  }
}
