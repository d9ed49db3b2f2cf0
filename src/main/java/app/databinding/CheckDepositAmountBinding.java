package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Card binding with an amount, texts and two icons. It has no inflate helper, so instances come
 * from a subclass or from DataBindingUtil.
 */
public abstract class CheckDepositAmountBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView detailText;

  public final ImageView secondIcon;

  public final DiscountFontTextView valueText;

  public final CardView cardView;

  /**
   * The order of parameters must match the subclass; titleText, subtitleText, detailText and
   * valueText share one type.
   */
  protected CheckDepositAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView amountText, ImageView iconImage, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, DiscountFontTextView detailText, ImageView secondIcon,
      DiscountFontTextView valueText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.secondIcon = secondIcon;
    this.valueText = valueText;
    this.cardView = cardView;
  }
}
