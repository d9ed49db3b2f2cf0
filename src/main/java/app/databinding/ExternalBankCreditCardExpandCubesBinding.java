/*
 * Binds the external_bank_credit_card_expand_cubes_layout layout to final fields. The layout holds
 * four parallel groups, each a ConstraintLayout with an image, a title text and an amount text.
 * Around them sit top and bottom views, two guidelines and two dividers. The constructor stores
 * every view in declaration order. The inflate pair forwards the caller's parent and attach flag
 * to ViewDataBinding.inflateInternal, and the short form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExternalBankCreditCardExpandCubesBinding extends ViewDataBinding {

  public final View topView;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final View bottomView;

  /**
   * Each group's fields come in the same order: amount, layout, image, title. The constructor
   * keeps that order for all four groups, which is what makes the positional arguments line up.
   */
  public final DiscountAmountTextView firstAmountText;

  public final ConstraintLayout firstLayout;

  public final ImageView firstImage;

  public final DiscountFontTextView firstTitleText;

  public final DiscountAmountTextView secondAmountText;

  public final ConstraintLayout secondLayout;

  public final ImageView secondImage;

  public final DiscountFontTextView secondTitleText;

  public final DiscountAmountTextView thirdAmountText;

  public final ConstraintLayout thirdLayout;

  public final ImageView thirdImage;

  public final DiscountFontTextView thirdTitleText;

  public final DiscountAmountTextView fourthAmountText;

  public final ConstraintLayout fourthLayout;

  public final ImageView fourthImage;

  public final DiscountFontTextView fourthTitleText;

  /**
   * Two plain View dividers; only these fields and the top and bottom views are typed as bare View
   * here.
   */
  public final View firstDivider;

  public final View secondDivider;

  /**
   * Takes 22 view arguments. The four groups have identical types, so passing the second group's
   * views in the first group's slots compiles but shows each amount under the wrong title.
   */
  protected ExternalBankCreditCardExpandCubesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View topView, Guideline startGuideline, Guideline endGuideline,
      View bottomView, DiscountAmountTextView firstAmountText, ConstraintLayout firstLayout,
      ImageView firstImage, DiscountFontTextView firstTitleText,
      DiscountAmountTextView secondAmountText, ConstraintLayout secondLayout,
      ImageView secondImage, DiscountFontTextView secondTitleText,
      DiscountAmountTextView thirdAmountText, ConstraintLayout thirdLayout, ImageView thirdImage,
      DiscountFontTextView thirdTitleText, DiscountAmountTextView fourthAmountText,
      ConstraintLayout fourthLayout, ImageView fourthImage, DiscountFontTextView fourthTitleText,
      View firstDivider, View secondDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.bottomView = bottomView;
    this.firstAmountText = firstAmountText;
    this.firstLayout = firstLayout;
    this.firstImage = firstImage;
    this.firstTitleText = firstTitleText;
    this.secondAmountText = secondAmountText;
    this.secondLayout = secondLayout;
    this.secondImage = secondImage;
    this.secondTitleText = secondTitleText;
    this.thirdAmountText = thirdAmountText;
    this.thirdLayout = thirdLayout;
    this.thirdImage = thirdImage;
    this.thirdTitleText = thirdTitleText;
    this.fourthAmountText = fourthAmountText;
    this.fourthLayout = fourthLayout;
    this.fourthImage = fourthImage;
    this.fourthTitleText = fourthTitleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  /**
   * With attachToRoot true the inflated root is added to root. With a non-null root and false,
   * root only supplies LayoutParams for the inflated view.
   */
  @Deprecated
  public static ExternalBankCreditCardExpandCubesBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.external_bank_credit_card_expand_cubes_layout, root, attachToRoot, component);
  }

  public static ExternalBankCreditCardExpandCubesBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, null when no default
    // was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
