/*
 * Binds a wizard's personal-customization layout. It holds an error area, title, amount and
 * summary texts, a full-name row, five choice cards with their buttons and check images, nine
 * guidelines, a keyboard-top view, a back image and a bottom area. Both inflate forms pass a null
 * root and attachToRoot false, so the caller attaches the returned view itself. The one-argument
 * form adds DataBindingUtil's default component and forwards to the deprecated overload, which
 * calls inflateInternal on the fixed layout.
 */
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

public abstract class WelviToPersonalizationBinding extends ViewDataBinding {
  /**
   * The error text and its container are distinct views, so showing or hiding an error can act on
   * either one.
   */
  public final LinearLayout errorContainer;

  public final DiscountFontTextView titleText;

  /**
   * amountText, summaryAmountValue and amountThree share DiscountAmountTextView and sit at
   * scattered constructor positions, so a swap between them would show one amount in another's
   * place.
   */
  public final DiscountAmountTextView amountText;

  public final DiscountAmountTextView summaryAmountValue;

  public final DiscountFontTextView summaryAmountLabel;

  /**
   * The buttons shortTermOption, mediumTermOption, longTermOption, singleDebitOption and
   * directDebitOption each have a matching Card and Check field by name. Nothing in this binding
   * links them, so the code using it keeps their selection state in step.
   */
  public final DiscountFontButton shortTermOption;

  public final DiscountFontButton mediumTermOption;

  public final DiscountFontButton longTermOption;

  public final DiscountFontTextView fullNameValue;

  public final DiscountAmountTextView amountThree;

  public final LinearLayout summaryAmountContainer;

  public final DiscountFontTextView fullNameLabel;

  public final DiscountFontTextView errorText;

  public final DiscountFontButton singleDebitOption;

  /**
   * The five check images share ImageView with backButton, giving six ImageView arguments in the
   * constructor. Their positions are not grouped, so a misplaced one is easy to miss.
   */
  public final ImageView shortTermCheck;

  public final ImageView mediumTermCheck;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView footerText;

  /**
   * Nine guidelines are exposed. As ConstraintLayout anchors they draw nothing, and moving one
   * shifts every view constrained to it.
   */
  public final Guideline guidelineOne;

  public final Guideline guidelineTwo;

  public final Guideline guidelineThree;

  public final Guideline guidelineFour;

  public final Guideline guidelineFive;

  public final Guideline guidelineSix;

  public final Guideline guidelineSeven;

  public final Guideline guidelineEight;

  public final Guideline guidelineNine;

  public final KeyBoardTopView keyboardTopView;

  public final ImageView backButton;

  public final ImageView longTermCheck;

  public final ConstraintLayoutWithShadows shortTermCard;

  public final ConstraintLayoutWithShadows mediumTermCard;

  public final ConstraintLayoutWithShadows longTermCard;

  public final ConstraintLayoutWithShadows singleDebitCard;

  public final ConstraintLayoutWithShadows directDebitCard;

  public final ImageView singleDebitCheck;

  public final DiscountFontButton directDebitOption;

  public final ImageView directDebitCheck;

  public final ConstraintLayout bottomLayout;

  public final DiscountFontTextView footerTitle;

  public final LinearLayout fullNameContainer;

  /**
   * Forty-one view arguments follow the three ViewDataBinding ones. The card, check and button
   * groups are interleaved rather than grouped by option, so each argument must sit in the
   * position matching its field, and same-typed swaps compile silently.
   */
  protected WelviToPersonalizationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout errorContainer, DiscountFontTextView titleText,
      DiscountAmountTextView amountText, DiscountAmountTextView summaryAmountValue,
      DiscountFontTextView summaryAmountLabel, DiscountFontButton shortTermOption, DiscountFontButton mediumTermOption,
      DiscountFontButton longTermOption, DiscountFontTextView fullNameValue,
      DiscountAmountTextView amountThree, LinearLayout summaryAmountContainer,
      DiscountFontTextView fullNameLabel, DiscountFontTextView errorText,
      DiscountFontButton singleDebitOption, ImageView shortTermCheck, ImageView mediumTermCheck,
      ConstraintLayout contentLayout, DiscountFontTextView footerText, Guideline guidelineOne,
      Guideline guidelineTwo, Guideline guidelineThree, Guideline guidelineFour,
      Guideline guidelineFive, Guideline guidelineSix, Guideline guidelineSeven,
      Guideline guidelineEight, Guideline guidelineNine, KeyBoardTopView keyboardTopView,
      ImageView backButton, ImageView longTermCheck, ConstraintLayoutWithShadows shortTermCard,
      ConstraintLayoutWithShadows mediumTermCard, ConstraintLayoutWithShadows longTermCard,
      ConstraintLayoutWithShadows singleDebitCard, ConstraintLayoutWithShadows directDebitCard,
      ImageView singleDebitCheck, DiscountFontButton directDebitOption, ImageView directDebitCheck,
      ConstraintLayout bottomLayout, DiscountFontTextView footerTitle, LinearLayout fullNameContainer) {
    // The superclass constructor runs first, then each field is set once; since all are final,
    // none can later be replaced by a different view.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContainer = errorContainer;
    this.titleText = titleText;
    this.amountText = amountText;
    this.summaryAmountValue = summaryAmountValue;
    this.summaryAmountLabel = summaryAmountLabel;
    this.shortTermOption = shortTermOption;
    this.mediumTermOption = mediumTermOption;
    this.longTermOption = longTermOption;
    this.fullNameValue = fullNameValue;
    this.amountThree = amountThree;
    this.summaryAmountContainer = summaryAmountContainer;
    this.fullNameLabel = fullNameLabel;
    this.errorText = errorText;
    this.singleDebitOption = singleDebitOption;
    this.shortTermCheck = shortTermCheck;
    this.mediumTermCheck = mediumTermCheck;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.guidelineOne = guidelineOne;
    this.guidelineTwo = guidelineTwo;
    this.guidelineThree = guidelineThree;
    this.guidelineFour = guidelineFour;
    this.guidelineFive = guidelineFive;
    this.guidelineSix = guidelineSix;
    this.guidelineSeven = guidelineSeven;
    this.guidelineEight = guidelineEight;
    this.guidelineNine = guidelineNine;
    this.keyboardTopView = keyboardTopView;
    this.backButton = backButton;
    this.longTermCheck = longTermCheck;
    this.shortTermCard = shortTermCard;
    this.mediumTermCard = mediumTermCard;
    this.longTermCard = longTermCard;
    this.singleDebitCard = singleDebitCard;
    this.directDebitCard = directDebitCard;
    this.singleDebitCheck = singleDebitCheck;
    this.directDebitOption = directDebitOption;
    this.directDebitCheck = directDebitCheck;
    this.bottomLayout = bottomLayout;
    this.footerTitle = footerTitle;
    this.fullNameContainer = fullNameContainer;
  }

  /**
   * Marked deprecated. It accepts any binding component and passes it, with a null root and
   * attachToRoot false, to inflateInternal.
   */
  @Deprecated
  public static WelviToPersonalizationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<WelviToPersonalizationBinding>inflateInternal(inflater, R.layout.depose_to_deposit_wizard_personal_customization_deposit_layout, null, false, component);
  }

  /**
   * Example: inflate(inflater) becomes inflate(inflater, DataBindingUtil.getDefaultComponent())
   * and then inflateInternal(inflater, the layout id, null, false, component), which yields a
   * detached root view.
   */
  public static WelviToPersonalizationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
