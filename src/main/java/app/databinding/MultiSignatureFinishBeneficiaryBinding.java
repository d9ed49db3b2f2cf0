/*
 * Holds the three text views of the multi-signature finish beneficiary view: an amount text view
 * and title and message text views. The one-argument inflate uses the default binding component
 * and calls the deprecated overload. That overload inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureFinishBeneficiaryBinding extends ViewDataBinding {
  /**
   * This is the only field using the amount text view type. The title and message use the custom
   * font text view.
   */
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView messageText;

  protected MultiSignatureFinishBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountText, DiscountFontTextView titleText,
      DiscountFontTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  @Deprecated
  public static MultiSignatureFinishBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no container layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.multi_signature_finish_beneficiary_view, null, false, component);
  }

  @NonNull
  public static MultiSignatureFinishBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
