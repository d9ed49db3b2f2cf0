/*
 * Binds the credit_card_expand_transaction_holder layout to nine final fields: an amount text
 * view, five font text views, two image views and the ConstraintLayout card. Because inflate takes
 * a parent, a container can supply layout parameters without the view being attached to it. The
 * short overload adds the default component and forwards to the deprecated one, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardExpandTransactionHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final DiscountFontTextView text4;

  @NonNull
  public final DiscountFontTextView text5;

  /**
   * Stores each view once; the fields are final, so the binding keeps pointing at these views for
   * its whole life. Text1 through text5 share one type, so their order must match the declaration.
   */
  protected CreditCardExpandTransactionHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView text1,
      DiscountFontTextView text2, ConstraintLayout card, ImageView icon1, ImageView icon2,
      DiscountFontTextView text3, DiscountFontTextView text4, DiscountFontTextView text5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.text1 = text1;
    this.text2 = text2;
    this.card = card;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @NonNull
  @Deprecated
  public static CreditCardExpandTransactionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes attachToParent through unchanged: true adds the inflated root to parent, while false
    // uses parent only for layout parameters.
    return ViewDataBinding.<CreditCardExpandTransactionHolderBinding>inflateInternal(inflater, R.layout.credit_card_expand_transaction_holder, parent, attachToParent, component);
  }

  @NonNull
  public static CreditCardExpandTransactionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The component comes from DataBindingUtil's default, the same one the other bindings' short
    // overloads use.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
