/*
 * Exposes the views of the credit_card_expand_header_holder layout. These are three amount text
 * views, primary, secondary and total, plus a label and a subtitle. The three-argument inflate
 * adds the default binding component and forwards to the four-argument form. That form inflates
 * the layout through ViewDataBinding.inflateInternal and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardExpandHeaderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView primaryAmount;

  @NonNull
  public final DiscountAmountTextView secondaryAmount;

  @NonNull
  public final DiscountFontTextView label;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountAmountTextView totalAmount;

  /**
   * The three DiscountAmountTextView arguments share a type and position decides which field each
   * fills, so primaryAmount, secondaryAmount and totalAmount must stay in this order.
   */
  protected CreditCardExpandHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView primaryAmount,
      DiscountAmountTextView secondaryAmount, DiscountFontTextView label,
      DiscountFontTextView subtitle, DiscountAmountTextView totalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryAmount = primaryAmount;
    this.secondaryAmount = secondaryAmount;
    this.label = label;
    this.subtitle = subtitle;
    this.totalAmount = totalAmount;
  }

  @NonNull
  public static CreditCardExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardExpandHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root at once;
    // otherwise the caller must attach it.
    return ViewDataBinding.<CreditCardExpandHeaderBinding>inflateInternal(inflater, R.layout.credit_card_expand_header_holder, root, attachToRoot, component);
  }
}
