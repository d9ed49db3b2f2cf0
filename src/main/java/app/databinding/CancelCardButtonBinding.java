/*
 * Gives typed access to three views of one inflated layout: a shadow wrapper, a text view and a
 * plain view that serves as the button surface. inflate supplies the default binding component and
 * delegates to inflateWithComponent, which inflates the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CancelCardButtonBinding extends ViewDataBinding {
  public final DiscountFontTextView cancelText;

  public final View buttonView;

  public final ShadowWithRadiusLayout shadowLayout;

  protected CancelCardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowWithRadiusLayout shadowLayout, DiscountFontTextView cancelText, View buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.cancelText = cancelText;
    this.buttonView = buttonView;
  }

  @Deprecated
  public static CancelCardButtonBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToParent false leaves the new root detached, so the caller must
    // attach it.
    return ViewDataBinding.<CancelCardButtonBinding>inflateInternal(inflater, R.layout.credit_cards_nabat_cancel_card_button, null, false, component);
  }

  public static CancelCardButtonBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
