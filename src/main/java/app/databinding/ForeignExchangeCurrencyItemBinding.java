/*
 * Holds final references to four views of the layout
 * R.layout.foreign_exchange_wizard_choose_currency_item_holder_layout: two text views, a divider
 * and a ConstraintLayout container. Four static inflate overloads create instances. The two public
 * non-deprecated ones fill in DataBindingUtil.getDefaultComponent() and forward to the matching
 * deprecated overload, which calls ViewDataBinding.inflateInternal. One pair inflates under a
 * given parent; the other pair uses no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignExchangeCurrencyItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final DiscountFontTextView currencyName;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DiscountFontTextView currencyCode;

  /**
   * Positional view arguments must line up with the field order used by the subclass.
   */
  protected ForeignExchangeCurrencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView currencyName, View divider, ConstraintLayout container,
      DiscountFontTextView currencyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyName = currencyName;
    this.divider = divider;
    this.container = container;
    this.currencyCode = currencyCode;
  }

  @NonNull
  public static ForeignExchangeCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForeignExchangeCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true, root receives the inflated view; with false, root is used only to
    // size the new view's layout params.
    return ViewDataBinding.<ForeignExchangeCurrencyItemBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_choose_currency_item_holder_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ForeignExchangeCurrencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForeignExchangeCurrencyItemBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Passes a null parent and false, so the returned root has no parent and no layout params from
    // one.
    return ViewDataBinding.<ForeignExchangeCurrencyItemBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_choose_currency_item_holder_layout, null, false, bindingComponent);
  }
}
