/*
 * Binds the title, a row container, and the buy and sell rate texts of the exchange_rates_holder
 * layout to final fields. Its inflate methods take no parent: they always pass null and false to
 * ViewDataBinding.inflateInternal, so the view is returned detached. The one-argument form
 * supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExchangeRatesHolderBinding extends ViewDataBinding {

  public final DiscountFontTextView titleText;

  public final ConstraintLayout rowLayout;

  public final DiscountFontTextView buyRateText;

  public final DiscountFontTextView sellRateText;

  /**
   * buyRateText and sellRateText are adjacent arguments of the same type. Swapping them at a call
   * site compiles, yet each rate would then show in the other's view.
   */
  protected ExchangeRatesHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, ConstraintLayout rowLayout,
      DiscountFontTextView buyRateText, DiscountFontTextView sellRateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rowLayout = rowLayout;
    this.buyRateText = buyRateText;
    this.sellRateText = sellRateText;
  }

  @Deprecated
  public static ExchangeRatesHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.exchange_rates_holder, null, false, component);
  }

  public static ExchangeRatesHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
