/*
 * Binds a title-value holder with top and bottom ConstraintLayout cards and title and amount
 * texts; no inflate method is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TitleValueHolderBinding extends ViewDataBinding {
  public final ConstraintLayout bottomCard;

  public final ConstraintLayout topCard;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView amountText;

  /**
   * bottomCard comes before topCard in the argument list, so a caller that passes them top first
   * swaps the two cards.
   */
  protected TitleValueHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomCard, ConstraintLayout topCard, DiscountFontTextView titleText,
      DiscountFontTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.topCard = topCard;
    this.titleText = titleText;
    this.amountText = amountText;
  }
}
