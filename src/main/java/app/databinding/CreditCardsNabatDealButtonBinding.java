/*
 * Binds the shadow layout and label of the credit_cards_nabat_deal_button layout. Inflation here
 * never takes a parent. The one-argument form fills in the default binding component and delegates
 * to the two-argument form. That form calls ViewDataBinding.inflateInternal with a null root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsNabatDealButtonBinding extends ViewDataBinding {
  @NonNull
  public final ShadowWithRadiusLayout shadowLayout;

  @NonNull
  public final DiscountFontTextView label;

  /**
   * Stores shadowLayout and label once, after the base class has been initialised with the
   * component, root view and local field count.
   */
  protected CreditCardsNabatDealButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowWithRadiusLayout shadowLayout, DiscountFontTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowLayout = shadowLayout;
    this.label = label;
  }

  @NonNull
  public static CreditCardsNabatDealButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, so callers need not call the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardsNabatDealButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters; the caller must add it to a container.
    return ViewDataBinding.<CreditCardsNabatDealButtonBinding>inflateInternal(inflater, R.layout.credit_cards_nabat_deal_button, null, false, component);
  }
}
