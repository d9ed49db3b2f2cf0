/*
 * Holds the views of the foreign_exchange_wizard_amount_selection_layout: two amount views, four
 * labels, helper and hint texts, several icons, a ScrollView, and selection and bottom areas. The
 * one-argument inflate fetches the default binding component and hands it to the deprecated
 * overload. That overload inflates the layout, detached from any parent, through
 * ViewDataBinding.inflateInternal and returns a concrete instance of this abstract type. The
 * constructor only records the views it is given, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ForeignExchangeAmountSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logoIcon;

  /**
   * amountOne and amountTwo are the only DiscountAmountTextView fields here. Every other text in
   * this binding is a DiscountFontTextView.
   */
  @NonNull
  public final DiscountAmountTextView amountOne;

  @NonNull
  public final DiscountAmountTextView amountTwo;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final DiscountFontTextView labelOne;

  @NonNull
  public final DiscountFontTextView labelTwo;

  @NonNull
  public final DiscountFontTextView labelThree;

  @NonNull
  public final DiscountFontTextView labelFour;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout selectionLayout;

  /**
   * A ScrollView accepts one direct child, so views added at run time must go into that child
   * rather than into this field.
   */
  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final DiscountFontTextView helperText;

  @NonNull
  public final DiscountFontTextView hintText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final DiscountFontTextView actionText;

  /**
   * Neighbouring parameters often share a type (four labels, several ImageViews, three
   * ConstraintLayouts), so a misordered call still compiles but assigns the wrong views to fields.
   */
  protected ForeignExchangeAmountSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, ConstraintLayout rootLayout,
      ImageView logoIcon, DiscountAmountTextView amountOne, DiscountAmountTextView amountTwo,
      ImageView flagIcon, DiscountFontTextView labelOne, DiscountFontTextView labelTwo,
      DiscountFontTextView labelThree, DiscountFontTextView labelFour, ImageView arrowIcon,
      ConstraintLayout selectionLayout, ScrollView scrollContainer, DiscountFontTextView helperText,
      DiscountFontTextView hintText, ConstraintLayout bottomLayout, ImageView closeIcon,
      DiscountFontTextView actionText) {
    // Hands the component, root and local field count to ViewDataBinding before any field is set,
    // as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.logoIcon = logoIcon;
    this.amountOne = amountOne;
    this.amountTwo = amountTwo;
    this.flagIcon = flagIcon;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.arrowIcon = arrowIcon;
    this.selectionLayout = selectionLayout;
    this.scrollContainer = scrollContainer;
    this.helperText = helperText;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.closeIcon = closeIcon;
    this.actionText = actionText;
  }

  @NonNull
  @Deprecated
  public static ForeignExchangeAmountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root. The caller must add it to a
    // container, and it gets layout parameters only then.
    return ViewDataBinding.<ForeignExchangeAmountSelectionBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_amount_selection_layout, null, false, component);
  }

  @NonNull
  public static ForeignExchangeAmountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, if any.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
