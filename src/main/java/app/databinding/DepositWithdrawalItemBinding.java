/*
 * Holds the views of one deposit/withdrawal item layout: three amount views, eight labels, four
 * rows, four guidelines, an icon and a shadow container, all fixed at construction. The short
 * inflate form adds DataBindingUtil's default component. The deprecated long form inflates the
 * fixed item layout through inflateInternal with the caller's parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositWithdrawalItemBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountOne;

  public final DiscountFontTextView labelOne;

  public final DiscountFontTextView labelTwo;

  public final ImageView iconImage;

  /**
   * The four guidelines draw nothing. They are ConstraintLayout positioning anchors, so changing
   * one moves every view constrained to it.
   */
  public final Guideline guidelineOne;

  public final Guideline guidelineTwo;

  public final Guideline guidelineThree;

  public final Guideline guidelineFour;

  public final DiscountFontTextView labelThree;

  public final DiscountFontTextView labelFour;

  public final LinearLayout rowOne;

  public final DiscountAmountTextView amountTwo;

  public final DiscountFontTextView labelFive;

  public final LinearLayout rowTwo;

  public final DiscountFontTextView labelSix;

  public final DiscountFontTextView labelSeven;

  public final LinearLayout rowThree;

  public final DiscountAmountTextView amountThree;

  public final DiscountFontTextView labelEight;

  public final LinearLayout rowFour;

  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * Twenty-one view arguments follow the three ViewDataBinding ones. Many share a type: eight
   * DiscountFontTextView labels, four LinearLayout rows, four Guidelines and three amounts. The
   * order here is therefore the only mapping from layout views to fields.
   */
  protected DepositWithdrawalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView amountOne, DiscountFontTextView labelOne,
      DiscountFontTextView labelTwo, ImageView iconImage, Guideline guidelineOne,
      Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour,
      DiscountFontTextView labelThree, DiscountFontTextView labelFour, LinearLayout rowOne,
      DiscountAmountTextView amountTwo, DiscountFontTextView labelFive, LinearLayout rowTwo,
      DiscountFontTextView labelSix, DiscountFontTextView labelSeven, LinearLayout rowThree,
      DiscountAmountTextView amountThree, DiscountFontTextView labelEight, LinearLayout rowFour,
      ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountOne = amountOne;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.iconImage = iconImage;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.rowOne = rowOne;
    this.amountTwo = amountTwo;
    this.labelFive = labelFive;
    this.rowTwo = rowTwo;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.rowThree = rowThree;
    this.amountThree = amountThree;
    this.labelEight = labelEight;
    this.rowFour = rowFour;
    this.shadowLayout = shadowLayout;
  }

  /**
   * Deprecated entry point that takes an explicit binding component and hands it to
   * inflateInternal unchanged.
   */
  @Deprecated
  public static DepositWithdrawalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DepositWithdrawalItemBinding>inflateInternal(inflater, R.layout.deposit_withdrawl_adapter_item_layout, root, attachToRoot, component);
  }

  /**
   * Example: inflate(inflater, parent, false) inflates the item layout with parent's layout params
   * but does not attach it, leaving attachment to the caller.
   */
  public static DepositWithdrawalItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
