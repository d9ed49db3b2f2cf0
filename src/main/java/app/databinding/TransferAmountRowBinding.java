/*
 * Holds ten final view references for a transfer amount row: a primary text view, an amount text
 * view, three more font text views, two dividers, an image view, a LinearLayout row and a
 * ConstraintLayout card. There is no inflate method, so instances exist only through subclasses
 * calling the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferAmountRowBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView primaryText;

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final DiscountFontTextView text4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Same-typed arguments, such as text2, text3 and text4 or divider1 and divider2, compile in any
   * order. A subclass must keep the declared order so each view is bound under its own name.
   */
  protected TransferAmountRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView primaryText, DiscountAmountTextView amountText, LinearLayout row,
      DiscountFontTextView text2, View divider1, View divider2, DiscountFontTextView text3,
      DiscountFontTextView text4, ImageView icon, ConstraintLayout card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.amountText = amountText;
    this.row = row;
    this.text2 = text2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.text3 = text3;
    this.text4 = text4;
    this.icon = icon;
    this.card = card;
  }
}
