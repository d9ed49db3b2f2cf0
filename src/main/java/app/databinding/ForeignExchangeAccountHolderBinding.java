/*
 * Binds a layout made of a ConstraintLayout, a ShadowWithRadiusLayout, a CardView, an icon and
 * seven text views. inflate takes only a LayoutInflater and produces the binding from
 * R.layout.foreign_exchange_wizard_choose_account_holder with no parent, leaving attachment to the
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignExchangeAccountHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final CardView cardView;

  public final ImageView iconImage;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView headerText;

  /**
   * firstText, secondText and thirdText are distinct views of one type. Only their order in the
   * constructor ties each to its source, so swapping two arguments compiles but binds the wrong
   * views.
   */
  public final DiscountFontTextView firstText;

  public final DiscountFontTextView secondText;

  public final DiscountFontTextView thirdText;

  public final DiscountFontTextView footerText;

  public final ShadowWithRadiusLayout shadowContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Eleven view references are stored after the super call. Every field is final, so a binding
   * never swaps one view for another after construction.
   */
  protected ForeignExchangeAccountHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, CardView cardView,
      ImageView iconImage, DiscountFontTextView subtitleText, DiscountFontTextView headerText,
      DiscountFontTextView firstText, DiscountFontTextView secondText,
      DiscountFontTextView thirdText, DiscountFontTextView footerText,
      ShadowWithRadiusLayout shadowContainer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.headerText = headerText;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.footerText = footerText;
    this.shadowContainer = shadowContainer;
    this.rootLayout = rootLayout;
  }

  /**
   * Passes null and false, so no parent is touched and the caller must add the binding's root to a
   * container.
   */
  @Deprecated
  public static ForeignExchangeAccountHolderBinding inflateInternal(
      final LayoutInflater inflater, final Object component) {
    return ViewDataBinding.<ForeignExchangeAccountHolderBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_choose_account_holder, null, false, component);
  }

  public static ForeignExchangeAccountHolderBinding inflate(final LayoutInflater inflater) {
    return inflateInternal(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
