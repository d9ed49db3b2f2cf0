/*
 * Binds a layout of a shadowed card, a button label and a divider view, and inflates it with no
 * parent. inflate passes the default binding component to inflateDetached, which inflates the
 * layout resource detached and returns the typed binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsNabatAddExternalCardButtonBinding extends ViewDataBinding {

  @NonNull
  public final DiscountFontTextView buttonText;

  @NonNull
  public final ShadowWithRadiusLayout cardShadow;

  @NonNull
  public final View divider;

  /**
   * divider accepts any View, so the compiler does not check which view lands in that slot.
   */
  protected CreditCardsNabatAddExternalCardButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShadowWithRadiusLayout cardShadow, DiscountFontTextView buttonText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShadow = cardShadow;
    this.buttonText = buttonText;
    this.divider = divider;
  }

  @NonNull
  @Deprecated
  public static CreditCardsNabatAddExternalCardButtonBinding inflateDetached(
      @NonNull LayoutInflater inflater, Object component) {
    // Nothing is attached here, so the returned binding's root has no parent until the caller adds
    // it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_nabat_add_external_card_button, null, false, component);
  }

  @NonNull
  public static CreditCardsNabatAddExternalCardButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
