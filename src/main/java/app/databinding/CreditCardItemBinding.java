/*
 * Binds the views of the credit_cards_nabat_card_item layout and inflates it without a parent. The
 * constructor receives each view from a concrete subclass, registers the root and observable-field
 * count with the base class, and stores the views in public final fields. Both inflate overloads
 * lead to the library's internal inflater. The one-argument form only adds the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CreditCardItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final ShadowWithRadiusLayout shadowLayout;

  public final ConstraintLayout cardContainer;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView amountLabel;

  public final LinearLayout detailsLayout;

  public final DiscountFontTextView footerText;

  public final DiscountAmountTextView amountText;

  public final DiscountAmountTextView balanceText;

  public final ImageView chevronImage;

  public final DiscountAmountTextView secondaryAmountText;

  public final DiscountFontTextView dateText;

  public final ImageView arrowImage;

  /**
   * Three parameters share the amount text view type and several share the font text view type.
   * Their order must match the field order exactly, or values shown through one field would land
   * in another view.
   */
  protected CreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontTextView titleText, ImageView iconImage,
      ShadowWithRadiusLayout shadowLayout, ConstraintLayout cardContainer,
      DiscountFontTextView subtitleText, DiscountFontTextView amountLabel, LinearLayout detailsLayout,
      DiscountFontTextView footerText, DiscountAmountTextView amountText,
      DiscountAmountTextView balanceText, ImageView chevronImage,
      DiscountAmountTextView secondaryAmountText, DiscountFontTextView dateText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.shadowLayout = shadowLayout;
    this.cardContainer = cardContainer;
    this.subtitleText = subtitleText;
    this.amountLabel = amountLabel;
    this.detailsLayout = detailsLayout;
    this.footerText = footerText;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.chevronImage = chevronImage;
    this.secondaryAmountText = secondaryAmountText;
    this.dateText = dateText;
    this.arrowImage = arrowImage;
  }

  @Deprecated
  public static CreditCardItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attach, so the root's width and height attributes are not
    // turned into layout parameters. The caller gets a detached tree and must add it to a
    // container, which then supplies its own parameters.
    return ViewDataBinding.<CreditCardItemBinding>inflateInternal(inflater, R.layout.credit_cards_nabat_card_item, null, false, component);
  }

  public static CreditCardItemBinding inflate(LayoutInflater inflater) {
    // Falls back to the default component from DataBindingUtil, which stays null unless one was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
