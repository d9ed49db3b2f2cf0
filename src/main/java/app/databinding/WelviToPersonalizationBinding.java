package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the deposit wizard personalization screen, with many text, amount, button, guideline
 * and shadow views.
 */
public abstract class WelviToPersonalizationBinding extends ViewDataBinding {
  /**
   * Fields are declared in the same order as the constructor parameters, which makes mismatches
   * easier to spot.
   */
  public final LinearLayout headerLayout;

  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView amountOne;

  public final DiscountAmountTextView amountTwo;

  public final DiscountFontTextView labelOne;

  public final DiscountFontButton buttonOne;

  public final DiscountFontButton buttonTwo;

  public final DiscountFontButton buttonThree;

  public final DiscountFontTextView labelTwo;

  public final DiscountAmountTextView amountThree;

  public final LinearLayout summaryLayout;

  public final DiscountFontTextView labelThree;

  public final DiscountFontTextView labelFour;

  public final DiscountFontButton actionButton;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView footerText;

  public final Guideline guidelineOne;

  public final Guideline guidelineTwo;

  public final Guideline guidelineThree;

  public final Guideline guidelineFour;

  public final Guideline guidelineFive;

  public final Guideline guidelineSix;

  public final Guideline guidelineSeven;

  public final Guideline guidelineEight;

  public final Guideline guidelineNine;

  public final KeyBoardTopView keyboardView;

  public final ImageView arrowImage;

  public final ImageView closeImage;

  public final ConstraintLayoutWithShadows shadowLayoutOne;

  public final ConstraintLayoutWithShadows shadowLayoutTwo;

  public final ConstraintLayoutWithShadows shadowLayoutThree;

  public final ConstraintLayoutWithShadows shadowLayoutFour;

  public final ConstraintLayoutWithShadows shadowLayoutFive;

  public final ImageView imageTwo;

  public final DiscountFontButton confirmButton;

  public final ImageView imageThree;

  public final ConstraintLayout bottomLayout;

  public final DiscountFontTextView footerTitle;

  public final LinearLayout footerLayout;

  /**
   * Long positional list with many same-typed neighbours: nine Guidelines, five shadow layouts,
   * several buttons and text views. Reordering any two of the same type still compiles but binds
   * the wrong view.
   */
  protected WelviToPersonalizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout headerLayout, DiscountFontTextView titleText,
      DiscountAmountTextView amountOne, DiscountAmountTextView amountTwo,
      DiscountFontTextView labelOne, DiscountFontButton buttonOne, DiscountFontButton buttonTwo,
      DiscountFontButton buttonThree, DiscountFontTextView labelTwo,
      DiscountAmountTextView amountThree, LinearLayout summaryLayout,
      DiscountFontTextView labelThree, DiscountFontTextView labelFour,
      DiscountFontButton actionButton, ImageView iconOne, ImageView iconTwo,
      ConstraintLayout contentLayout, DiscountFontTextView footerText, Guideline guidelineOne,
      Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour,
      Guideline guidelineFive, Guideline guidelineSix, Guideline guidelineSeven,
      Guideline guidelineEight, Guideline guidelineNine, KeyBoardTopView keyboardView,
      ImageView arrowImage, ImageView closeImage, ConstraintLayoutWithShadows shadowLayoutOne,
      ConstraintLayoutWithShadows shadowLayoutTwo, ConstraintLayoutWithShadows shadowLayoutThree,
      ConstraintLayoutWithShadows shadowLayoutFour, ConstraintLayoutWithShadows shadowLayoutFive,
      ImageView imageTwo, DiscountFontButton confirmButton, ImageView imageThree,
      ConstraintLayout bottomLayout, DiscountFontTextView footerTitle, LinearLayout footerLayout) {
    // Fields are assigned only after the superclass is set up, so no field is read before its view
    // is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.labelOne = labelOne;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.labelTwo = labelTwo;
    this.amountThree = amountThree;
    this.summaryLayout = summaryLayout;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.actionButton = actionButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    // The nine guidelines are kept as separate fields, so code can move each one independently.
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.guidelineSix = guidelineSix;
    this.guidelineSeven = guidelineSeven;
    this.guidelineEight = guidelineEight;
    this.guidelineNine = guidelineNine;
    // The keyboard top view is bound like any other child, and its lifetime follows this binding's
    // root.
    this.keyboardView = keyboardView;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    // Five shadow containers are stored separately, so each can be shown, hidden or styled on its
    // own.
    this.shadowLayoutOne = shadowLayoutOne;
    this.shadowLayoutTwo = shadowLayoutTwo;
    this.shadowLayoutThree = shadowLayoutThree;
    this.shadowLayoutFour = shadowLayoutFour;
    this.shadowLayoutFive = shadowLayoutFive;
    this.imageTwo = imageTwo;
    this.confirmButton = confirmButton;
    this.imageThree = imageThree;
    this.bottomLayout = bottomLayout;
    this.footerTitle = footerTitle;
    this.footerLayout = footerLayout;
  }

  /**
   * Deprecated because it takes an explicit component; the overload below supplies the default
   * one.
   */
  @Deprecated
  public static WelviToPersonalizationBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent and attach set to false mean the root has no parent layout params until the
    // caller places it somewhere.
    return ViewDataBinding.<WelviToPersonalizationBinding>inflateInternal(inflater, R.layout.depose_to_deposit_wizard_personal_customization_deposit_layout, null, false, component);
  }

  /**
   * Convenience overload. The default component may be null, and data binding accepts that.
   */
  public static WelviToPersonalizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
