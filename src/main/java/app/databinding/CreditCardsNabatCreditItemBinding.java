/*
 * Binds the credit_cards_nabat_credit_item layout. It holds final references to an icon, a
 * ShadowWithRadiusLayout, a LinearLayout container, four font text views and two amount text
 * views. The three-argument inflate adds the default binding component and hands off to
 * inflateInternal with the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardsNabatCreditItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShadowWithRadiusLayout shadowLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final DiscountFontTextView captionText;

  /**
   * amountText and balanceText share the DiscountAmountTextView type and sit next to each other in
   * the constructor, so their arguments can be swapped without any compile error.
   */
  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountAmountTextView balanceText;

  /**
   * Stores each of the nine view arguments unchanged and checks none of them, so the non-null
   * contract rests on whoever calls this constructor.
   */
  protected CreditCardsNabatCreditItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, ShadowWithRadiusLayout shadowLayout,
      DiscountFontTextView titleText, LinearLayout container, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, DiscountFontTextView captionText,
      DiscountAmountTextView amountText, DiscountAmountTextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.shadowLayout = shadowLayout;
    this.titleText = titleText;
    this.container = container;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.amountText = amountText;
    this.balanceText = balanceText;
  }

  /**
   * Shorthand that looks up the default binding component, null if none was registered, and calls
   * the four-argument form.
   */
  @NonNull
  public static CreditCardsNabatCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreditCardsNabatCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.credit_cards_nabat_credit_item, root, attachToRoot, component);
  }
}
