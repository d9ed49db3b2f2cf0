/*
 * Holds twenty-six view references for the confirmation step of a check cancellation flow. These
 * are eight LinearLayouts, six label and seven value text views, two ConstraintLayouts, a header,
 * summary text and an icon. The one-argument inflate adds the default binding component and calls
 * the deprecated overload, which inflates the layout with no parent. The constructor passes its
 * first three arguments to the base class and stores the rest in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCancellationConfirmationStepBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView headerText;

  /**
   * Row, label and value numbers do not line up one to one: there are seven rows, six labels and
   * seven values. The fields are also declared in interleaved order, so which value belongs to
   * which row is set by the layout, not by matching numbers.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final DiscountFontTextView valueOne;

  @NonNull
  public final DiscountFontTextView labelOne;

  @NonNull
  public final DiscountFontTextView valueTwo;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final DiscountFontTextView labelTwo;

  @NonNull
  public final DiscountFontTextView valueThree;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final DiscountFontTextView labelThree;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final DiscountFontTextView valueFour;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final DiscountFontTextView labelFour;

  @NonNull
  public final DiscountFontTextView valueFive;

  @NonNull
  public final DiscountFontTextView labelFive;

  @NonNull
  public final DiscountFontTextView valueSix;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final DiscountFontTextView labelSix;

  @NonNull
  public final DiscountFontTextView valueSeven;

  /**
   * Both summaryLayout and detailsLayout are ConstraintLayouts. Only their names and argument
   * positions tell them apart.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final DiscountFontTextView summaryText;

  @NonNull
  public final ImageView summaryIcon;

  @NonNull
  public final LinearLayout footerRow;

  /**
   * Here parameter order, not field names, decides which view lands in which field. With fifteen
   * parameters of the custom font text view type and eight LinearLayouts, a reordered argument
   * compiles without any warning.
   */
  protected CheckCancellationConfirmationStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView headerText, LinearLayout rowOne,
      DiscountFontTextView valueOne, DiscountFontTextView labelOne, DiscountFontTextView valueTwo,
      LinearLayout rowTwo, ConstraintLayout detailsLayout, DiscountFontTextView labelTwo,
      DiscountFontTextView valueThree, LinearLayout rowThree, LinearLayout rowFour,
      DiscountFontTextView labelThree, LinearLayout rowFive, DiscountFontTextView valueFour,
      LinearLayout rowSix, DiscountFontTextView labelFour, DiscountFontTextView valueFive,
      DiscountFontTextView labelFive, DiscountFontTextView valueSix, LinearLayout rowSeven,
      DiscountFontTextView labelSix, DiscountFontTextView valueSeven,
      ConstraintLayout summaryLayout, DiscountFontTextView summaryText, ImageView summaryIcon,
      LinearLayout footerRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.rowOne = rowOne;
    this.valueOne = valueOne;
    this.labelOne = labelOne;
    this.valueTwo = valueTwo;
    this.rowTwo = rowTwo;
    this.detailsLayout = detailsLayout;
    this.labelTwo = labelTwo;
    this.valueThree = valueThree;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.labelThree = labelThree;
    this.rowFive = rowFive;
    this.valueFour = valueFour;
    this.rowSix = rowSix;
    this.labelFour = labelFour;
    this.valueFive = valueFive;
    this.labelFive = labelFive;
    this.valueSix = valueSix;
    this.rowSeven = rowSeven;
    this.labelSix = labelSix;
    this.valueSeven = valueSeven;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.summaryIcon = summaryIcon;
    this.footerRow = footerRow;
  }

  @NonNull
  @Deprecated
  public static CheckCancellationConfirmationStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root has no layout parameters from a
    // container until the caller adds it to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_cancellation_wizard_confirmation_step_layout, null, false, component);
  }

  @NonNull
  public static CheckCancellationConfirmationStepBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload always uses the default binding component. Use the deprecated overload only
    // when another component is required.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
