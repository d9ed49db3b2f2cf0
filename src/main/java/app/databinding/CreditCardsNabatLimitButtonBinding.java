/*
 * Binds the credit_cards_nabat_limit_button layout to a single font text view, always inflated
 * without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsNabatLimitButtonBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView text;

  protected CreditCardsNabatLimitButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  @Deprecated
  public static CreditCardsNabatLimitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attachToParent to false. The root therefore comes back
    // detached, with no parent-derived layout parameters, and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<CreditCardsNabatLimitButtonBinding>inflateInternal(inflater, R.layout.credit_cards_nabat_limit_button, null, false, component);
  }

  @NonNull
  public static CreditCardsNabatLimitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default binding component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
