/*
 * Holds typed references to a title text view and a value text view and builds them by inflating
 * the bank_holder layout through the data binding library. The one-argument inflate fills in the
 * default binding component and delegates to the two-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class BankHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  protected BankHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Deprecated
  public static BankHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // The view is inflated with a null parent and not attached, so the caller must add the
    // binding's root to a view group itself, and no parent layout params are applied.
    return ViewDataBinding.<BankHolderBinding>inflateInternal(inflater, R.layout.bank_holder, null, false, component);
  }

  public static BankHolderBinding inflate(LayoutInflater inflater) {
    // Callers without a custom component use this overload, which supplies whatever
    // DataBindingUtil holds as its default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
