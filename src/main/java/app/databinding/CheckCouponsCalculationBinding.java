/*
 * Gives typed access to the checks_coupons_calculation layout: a CalculatorWithDotView, a row of
 * buttons, a title text and a LockableViewPager. A subclass constructor moves the views into final
 * fields. The inflate methods create the tree through ViewDataBinding and return the binding, and
 * the short form fills in the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.CalculatorWithDotView;
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.LockableViewPager;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCouponsCalculationBinding extends ViewDataBinding {
  public final LinearLayout buttonsLayout;

  public final CalculatorWithDotView calculatorView;

  public final LockableViewPager pagerView;

  public final DiscountFontTextView titleText;

  /**
   * Each view argument has a distinct type, so a wrong order fails to compile instead of binding
   * the wrong view.
   */
  protected CheckCouponsCalculationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalculatorWithDotView calculatorView, LinearLayout buttonsLayout,
      DiscountFontTextView titleText, LockableViewPager pagerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorView = calculatorView;
    this.buttonsLayout = buttonsLayout;
    this.titleText = titleText;
    this.pagerView = pagerView;
  }

  @Deprecated
  public static CheckCouponsCalculationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent false, parent only lends layout parameters, and the caller must add
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.checks_coupons_calculation, parent, attachToParent, component);
  }

  public static CheckCouponsCalculationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so callers need not hold one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
