/*
 * Collects thirty-two references for a chart section. They include a ChartView, eleven custom font
 * text views, seven plain Views, an image, a LinearLayout and two ConstraintLayouts. Nine of the
 * fields are bindings in their own right: four TwoLabelBinding, four AmountTextBinding and one of
 * a third binding type. The views inside those nested bindings are reached through their own
 * fields, not held directly here. Only the protected constructor carries code: it runs the base
 * constructor, then stores each argument in its same-named final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.credit_cards_nabat.ChartView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ChartSectionBinding extends ViewDataBinding {
  /**
   * A field typed as a binding, like this one, stands for a whole nested layout rather than a
   * single view. To reach a view inside it, go through that binding's own fields.
   */
  @NonNull
  public final TwoLabelBinding firstHeader;

  @NonNull
  public final TwoLabelBinding secondHeader;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final LinearLayout legendLayout;

  /**
   * The chart view is stored as a plain reference. Any data it shows must be handed to the view
   * directly, since the binding keeps none.
   */
  @NonNull
  public final ChartView cardChart;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final DiscountFontTextView amountText;

  @NonNull
  public final AmountTextBinding summaryInclude;

  @NonNull
  public final DiscountFontTextView labelText;

  /**
   * Seven fields, this one included, are plain Views. Without a cast only View methods such as
   * setVisibility reach them.
   */
  @NonNull
  public final View separatorOne;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final CreditCardNabatAccountFrameworksItemBinding toolbarInclude;

  @NonNull
  public final AmountTextBinding detailInclude;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final DiscountFontTextView firstCaption;

  @NonNull
  public final DiscountFontTextView secondCaption;

  @NonNull
  public final TwoLabelBinding thirdHeader;

  @NonNull
  public final TwoLabelBinding fourthHeader;

  @NonNull
  public final AmountTextBinding extraInclude;

  @NonNull
  public final DiscountFontTextView firstNote;

  @NonNull
  public final DiscountFontTextView secondNote;

  @NonNull
  public final AmountTextBinding actionInclude;

  @NonNull
  public final DiscountFontTextView actionText;

  /**
   * Eleven parameters share the custom font text view type, seven share View, four share
   * TwoLabelBinding and four share AmountTextBinding. Argument order alone ties each one to its
   * field, so a swap compiles and binds the wrong view.
   */
  protected ChartSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TwoLabelBinding firstHeader, TwoLabelBinding secondHeader, ImageView logoImage,
      ConstraintLayout chartContainer, View divider, DiscountFontTextView titleText,
      LinearLayout legendLayout, ChartView cardChart, ConstraintLayout summaryLayout,
      DiscountFontTextView amountText, AmountTextBinding summaryInclude, DiscountFontTextView labelText,
      View separatorOne, DiscountFontTextView valueText, DiscountFontTextView subtitleText,
      View separatorTwo, DiscountFontTextView footerText, View bottomDivider, View topDivider,
      CreditCardNabatAccountFrameworksItemBinding toolbarInclude, AmountTextBinding detailInclude, View spacerOne, View spacerTwo,
      DiscountFontTextView firstCaption, DiscountFontTextView secondCaption,
      TwoLabelBinding thirdHeader, TwoLabelBinding fourthHeader, AmountTextBinding extraInclude,
      DiscountFontTextView firstNote, DiscountFontTextView secondNote, AmountTextBinding actionInclude,
      DiscountFontTextView actionText) {
    // Java requires the base constructor call to come first. Only after it are the thirty-two
    // final fields assigned, each exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.logoImage = logoImage;
    this.chartContainer = chartContainer;
    this.divider = divider;
    this.titleText = titleText;
    this.legendLayout = legendLayout;
    this.cardChart = cardChart;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
    this.summaryInclude = summaryInclude;
    this.labelText = labelText;
    this.separatorOne = separatorOne;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.separatorTwo = separatorTwo;
    this.footerText = footerText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
    this.toolbarInclude = toolbarInclude;
    this.detailInclude = detailInclude;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.firstCaption = firstCaption;
    this.secondCaption = secondCaption;
    this.thirdHeader = thirdHeader;
    this.fourthHeader = fourthHeader;
    this.extraInclude = extraInclude;
    this.firstNote = firstNote;
    this.secondNote = secondNote;
    this.actionInclude = actionInclude;
    this.actionText = actionText;
  }
}
