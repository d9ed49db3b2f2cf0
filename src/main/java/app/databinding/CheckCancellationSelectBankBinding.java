/*
 * Holds direct, non-null references to fifteen views of the
 * fragment_check_cancellation_select_bank layout, each set once through the protected constructor.
 * It also offers static inflate methods that build the binding from that layout. The
 * three-argument inflate fills in the default binding component and forwards to the deprecated
 * four-argument form, which does the actual inflation through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public abstract class CheckCancellationSelectBankBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView bankNameText;

  /**
   * bankCard and contentLayout share the ConstraintLayout type, so only the field name tells them
   * apart where they are used.
   */
  @NonNull
  public final ConstraintLayout bankCard;

  @NonNull
  public final LinearLayout bankListLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The two ShadowWithRadiusLayout cards are separate fields of the same type; code must pick the
   * one it means by name.
   */
  @NonNull
  public final ShadowWithRadiusLayout firstShadowCard;

  @NonNull
  public final ShadowWithRadiusLayout secondShadowCard;

  /**
   * Each parameter is stored as given, with no checks; _localFieldCount goes to ViewDataBinding as
   * the number of observable fields it tracks for this binding.
   */
  protected CheckCancellationSelectBankBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountText, ImageView backIcon, ImageView chevronIcon,
      ImageView closeIcon, ImageView helpIcon, TextView bankNameText, ConstraintLayout bankCard,
      LinearLayout bankListLayout, TextView cancelText, TextView confirmText,
      ConstraintLayout contentLayout, TextView subtitleText, TextView titleText,
      ShadowWithRadiusLayout firstShadowCard, ShadowWithRadiusLayout secondShadowCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.backIcon = backIcon;
    this.chevronIcon = chevronIcon;
    this.closeIcon = closeIcon;
    this.helpIcon = helpIcon;
    this.bankNameText = bankNameText;
    this.bankCard = bankCard;
    this.bankListLayout = bankListLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.firstShadowCard = firstShadowCard;
    this.secondShadowCard = secondShadowCard;
  }

  /**
   * root may be null; the view is then inflated without a parent, and attachToRoot has nothing to
   * attach to.
   */
  @NonNull
  public static CheckCancellationSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated form that takes an explicit component; the annotation allows that
   * component to be null.
   */
  @NonNull
  @Deprecated
  public static CheckCancellationSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Returns the binding for the newly inflated root; the new view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CheckCancellationSelectBankBinding>inflateInternal(inflater, R.layout.fragment_check_cancellation_select_bank, root, attachToRoot, component);
  }
}
