/*
 * Groups the seventeen views of a card summary layout as final fields. They are an amount text
 * view for the total, ten custom font text views, two images, two divider Views, a LinearLayout
 * row and a CardView. Its only code is the protected constructor. That constructor runs the base
 * constructor, then stores each view argument in its same-named field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CardSummaryBinding extends ViewDataBinding {
  /**
   * This field uses the amount text view type rather than the custom font text view used for the
   * other labels, so methods of that class reach only totalAmount.
   */
  @NonNull
  public final DiscountAmountTextView totalAmount;

  @NonNull
  public final DiscountFontTextView totalLabel;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final DiscountFontTextView cardTitle;

  @NonNull
  public final DiscountFontTextView cardSubtitle;

  @NonNull
  public final DiscountFontTextView cardNumber;

  @NonNull
  public final LinearLayout cardRow;

  @NonNull
  public final DiscountFontTextView expiryText;

  @NonNull
  public final DiscountFontTextView holderText;

  @NonNull
  public final DiscountFontTextView limitText;

  /**
   * Both dividers are plain Views, so without a cast only View methods such as setVisibility apply
   * to them.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final DiscountFontTextView footerLabel;

  @NonNull
  public final DiscountFontTextView footerValue;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DiscountFontTextView actionText;

  /**
   * Ten neighbouring parameters share the custom font text view type, for example cardTitle,
   * cardSubtitle and cardNumber. Only argument order ties each to its field, so a swapped argument
   * compiles but binds the wrong view.
   */
  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView totalAmount, DiscountFontTextView totalLabel, ImageView cardIcon,
      ImageView cardLogo, DiscountFontTextView cardTitle, DiscountFontTextView cardSubtitle,
      DiscountFontTextView cardNumber, LinearLayout cardRow, DiscountFontTextView expiryText,
      DiscountFontTextView holderText, DiscountFontTextView limitText, View firstDivider,
      View secondDivider, DiscountFontTextView footerLabel, DiscountFontTextView footerValue,
      CardView cardView, DiscountFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
    this.cardIcon = cardIcon;
    this.cardLogo = cardLogo;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
    this.cardNumber = cardNumber;
    this.cardRow = cardRow;
    this.expiryText = expiryText;
    this.holderText = holderText;
    this.limitText = limitText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.cardView = cardView;
    this.actionText = actionText;
  }
}
