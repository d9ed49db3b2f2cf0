/*
 * Binds a layout that pairs a calculator view with a non-swipeable pager, and inflates it without
 * a parent. inflate supplies the default binding component to inflateDetached, which inflates the
 * layout resource detached and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.CalculatorView;
import com.evnovia.discount_business.ui.views.NonSwipeableViewPager;

public abstract class DeclaresActionsActivityCalculateCashLayoutBinding extends ViewDataBinding {

  @NonNull
  public final CalculatorView calculatorView;

  @NonNull
  public final NonSwipeableViewPager pager;

  /**
   * The two arguments have distinct types, so an exchanged pair fails to compile unless one type
   * extends the other.
   */
  protected DeclaresActionsActivityCalculateCashLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalculatorView calculatorView, NonSwipeableViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorView = calculatorView;
    this.pager = pager;
  }

  @NonNull
  @Deprecated
  public static DeclaresActionsActivityCalculateCashLayoutBinding inflateDetached(
      @NonNull LayoutInflater inflater, Object component) {
    // Nothing is attached here, so the returned binding's root has no parent until the caller adds
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.declares_actions_activity_calculate_cash_layout, null, false, component);
  }

  @NonNull
  public static DeclaresActionsActivityCalculateCashLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
