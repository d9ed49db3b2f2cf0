/*
 * Keeps fifteen final, non-null views, assigned once through the protected constructor that a
 * concrete subclass calls: numbered icons, labels and LinearLayouts, an amount view, and the
 * card's own layout, icon and label.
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

public abstract class SummaryCardsBinding extends ViewDataBinding {
  /**
   * The views come in numbered sets (iconOne and iconTwo, labelOne to labelFive, layoutOne to
   * layoutFour) held as separate fields, so code that handles them must name each one.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final DiscountFontTextView labelOne;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final DiscountFontTextView labelTwo;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final DiscountFontTextView labelThree;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final DiscountFontTextView labelFour;

  /**
   * amountView is the only DiscountAmountTextView; every other label is a DiscountFontTextView.
   */
  @NonNull
  public final DiscountAmountTextView amountView;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final DiscountFontTextView labelFive;

  @NonNull
  public final DiscountFontTextView cardLabel;

  /**
   * Assigns in declaration order with no checks; with six DiscountFontTextView and four
   * LinearLayout parameters, a swapped argument still compiles but puts a view in the wrong field.
   */
  protected SummaryCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, DiscountFontTextView labelOne, LinearLayout layoutOne,
      DiscountFontTextView labelTwo, LinearLayout layoutTwo, ConstraintLayout cardLayout,
      ImageView cardIcon, DiscountFontTextView labelThree, LinearLayout layoutThree,
      DiscountFontTextView labelFour, DiscountAmountTextView amountView, LinearLayout layoutFour,
      DiscountFontTextView labelFive, DiscountFontTextView cardLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.layoutOne = layoutOne;
    this.labelTwo = labelTwo;
    this.layoutTwo = layoutTwo;
    this.cardLayout = cardLayout;
    this.cardIcon = cardIcon;
    this.labelThree = labelThree;
    this.layoutThree = layoutThree;
    this.labelFour = labelFour;
    this.amountView = amountView;
    this.layoutFour = layoutFour;
    this.labelFive = labelFive;
    this.cardLabel = cardLabel;
  }
}
