/*
 * Holds final references to the views of a layout made of four cards, each a ConstraintLayout
 * paired with a title and a value text view. The protected constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view, so the
 * fields stay fixed for the life of the binding. No inflate method is declared here, so instances
 * come only from a subclass calling that constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CardSectionsBinding extends ViewDataBinding {
  public final DiscountFontTextView firstTitle;

  public final DiscountFontTextView firstValue;

  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final DiscountFontTextView secondTitle;

  public final DiscountFontTextView secondValue;

  public final ConstraintLayout thirdCard;

  public final DiscountFontTextView thirdTitle;

  public final DiscountFontTextView thirdValue;

  public final ConstraintLayout fourthCard;

  public final DiscountFontTextView fourthTitle;

  public final DiscountFontTextView fourthValue;

  protected CardSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView firstTitle, DiscountFontTextView firstValue,
      ConstraintLayout firstCard, ConstraintLayout secondCard, DiscountFontTextView secondTitle,
      DiscountFontTextView secondValue, ConstraintLayout thirdCard,
      DiscountFontTextView thirdTitle, DiscountFontTextView thirdValue,
      ConstraintLayout fourthCard, DiscountFontTextView fourthTitle,
      DiscountFontTextView fourthValue) {
    // The superclass is set up first because it keeps the root view that getRoot returns and the
    // count of observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTitle = firstTitle;
    this.firstValue = firstValue;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.secondValue = secondValue;
    this.thirdCard = thirdCard;
    this.thirdTitle = thirdTitle;
    this.thirdValue = thirdValue;
    this.fourthCard = fourthCard;
    this.fourthTitle = fourthTitle;
    this.fourthValue = fourthValue;
  }
}
