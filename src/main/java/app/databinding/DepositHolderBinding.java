/*
 * Binds the deposit_holder layout, a card holding an amount, title, subtitle, footer, an icon and
 * an arrow icon, and inflates it with no parent. inflate adds the default binding component and
 * delegates to inflateWithObject, which calls ViewDataBinding.inflateInternal with a null root and
 * attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositHolderBinding extends ViewDataBinding {
  /**
   * Declared as DiscountAmountTextView rather than the DiscountFontTextView used for the other
   * texts, so code that fills it can use that class's own API.
   */
  public final DiscountAmountTextView amountText;

  public final LinearLayout container;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ImageView icon;

  public final ConstraintLayout contentLayout;

  public final ImageView arrowIcon;

  public final CardView cardView;

  public final DiscountFontTextView footerText;

  /**
   * The subclass supplies the nine views positionally in the order of the fields above; swapping
   * two views of the same type would compile but bind the wrong widget.
   */
  protected DepositHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, LinearLayout container, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ImageView icon, ConstraintLayout contentLayout,
      ImageView arrowIcon, CardView cardView, DiscountFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.footerText = footerText;
  }

  /**
   * With a null root the inflated tree's root has no parent-derived layout parameters, so whoever
   * attaches it decides its sizing.
   */
  @Deprecated
  public static DepositHolderBinding inflateWithObject(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<DepositHolderBinding>inflateInternal(inflater, R.layout.deposit_holder, null, false, _bindingComponent);
  }

  /**
   * Uses the default binding component, which DataBindingUtil returns as configured for the app.
   */
  public static DepositHolderBinding inflate(LayoutInflater inflater) {
    return inflateWithObject(inflater, DataBindingUtil.getDefaultComponent());
  }
}
