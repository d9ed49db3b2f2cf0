/*
 * Binds a layout exposing a single title text view. Inflation is always parentless and detached,
 * and goes through the data binding library via the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class PurposeHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  protected PurposeHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * One-argument entry point that fills in the default component.
   */
  public static PurposeHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurposeHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so root layout_ attributes are not applied until the caller
    // attaches the view.
    return ViewDataBinding.<PurposeHolderBinding>inflateInternal(inflater, R.layout.purpose_holder, null, false, component);
  }
}
