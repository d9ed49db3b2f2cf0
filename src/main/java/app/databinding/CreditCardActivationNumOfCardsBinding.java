/*
 * Wraps R.layout.creadit_card_activation_num_of_cards_layout, whose only exposed view is a label,
 * and inflates it with no parent through inflate, which supplies the default binding component.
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

public abstract class CreditCardActivationNumOfCardsBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView labelTextView;

  protected CreditCardActivationNumOfCardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelTextView = labelTextView;
  }

  @NonNull
  @Deprecated
  public static CreditCardActivationNumOfCardsBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag return a detached root with no parent LayoutParams; the
    // caller attaches binding.getRoot() itself.
    return (CreditCardActivationNumOfCardsBinding)inflateInternal(inflater, R.layout.creadit_card_activation_num_of_cards_layout, null, false, component);
  }

  @NonNull
  public static CreditCardActivationNumOfCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
