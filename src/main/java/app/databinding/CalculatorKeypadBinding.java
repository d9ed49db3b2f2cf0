/*
 * Gives callers typed access to the views of the layout named in inflate, and a way to inflate
 * that layout. The inflate overloads resolve to the data-binding library's internal inflater,
 * which builds the view tree and returns the matching concrete binding. A concrete subclass passes
 * every located view into the constructor. The constructor hands the root and field count to the
 * base class and then fills the public final fields, so no reference changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CalculatorKeypadBinding extends ViewDataBinding {
  public final CardView mainCard;

  public final ConstraintLayout topContainer;

  public final ConstraintLayout middleContainer;

  public final ImageView topIcon;

  public final ConstraintLayout rowOneContainer;

  public final DiscountFontTextView rowOneTitle;

  public final DiscountFontTextView rowOneValue;

  public final ImageView rowOneIcon;

  public final ConstraintLayout rowTwoContainer;

  public final DiscountFontTextView rowTwoTitle;

  public final DiscountFontTextView rowTwoValue;

  public final ConstraintLayout rowThreeContainer;

  public final ConstraintLayout rowFourContainer;

  public final ConstraintLayout rowFiveContainer;

  public final ImageView keypadIcon;

  public final DiscountAmountTextView amountText;

  public final ConstraintLayout keyOne;

  public final ConstraintLayout keyTwo;

  public final ConstraintLayout keyThree;

  public final ConstraintLayout keyFour;

  public final ConstraintLayout keyFive;

  public final ConstraintLayout keySix;

  public final ConstraintLayout keySeven;

  public final DiscountAmountTextView keyEightAmount;

  public final DiscountFontTextView keyEightLabel;

  public final ConstraintLayout keyNineContainer;

  public final ConstraintLayout keyZeroContainer;

  /**
   * Many parameters share the ConstraintLayout or text view types, so the argument order must
   * match this list exactly. Each parameter is copied into the field of the same name, and
   * swapping two same-typed views would still compile but bind the wrong view.
   */
  protected CalculatorKeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView mainCard, ConstraintLayout topContainer, ConstraintLayout middleContainer,
      ImageView topIcon, ConstraintLayout rowOneContainer, DiscountFontTextView rowOneTitle,
      DiscountFontTextView rowOneValue, ImageView rowOneIcon, ConstraintLayout rowTwoContainer,
      DiscountFontTextView rowTwoTitle, DiscountFontTextView rowTwoValue,
      ConstraintLayout rowThreeContainer, ConstraintLayout rowFourContainer,
      ConstraintLayout rowFiveContainer, ImageView keypadIcon,
      DiscountAmountTextView amountText, ConstraintLayout keyOne, ConstraintLayout keyTwo,
      ConstraintLayout keyThree, ConstraintLayout keyFour, ConstraintLayout keyFive,
      ConstraintLayout keySix, ConstraintLayout keySeven, DiscountAmountTextView keyEightAmount,
      DiscountFontTextView keyEightLabel, ConstraintLayout keyNineContainer,
      ConstraintLayout keyZeroContainer) {
    // Passes the root view and the number of observable local fields to the base class, which
    // tracks them for later binding updates.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainCard = mainCard;
    this.topContainer = topContainer;
    this.middleContainer = middleContainer;
    this.topIcon = topIcon;
    this.rowOneContainer = rowOneContainer;
    this.rowOneTitle = rowOneTitle;
    this.rowOneValue = rowOneValue;
    this.rowOneIcon = rowOneIcon;
    this.rowTwoContainer = rowTwoContainer;
    this.rowTwoTitle = rowTwoTitle;
    this.rowTwoValue = rowTwoValue;
    this.rowThreeContainer = rowThreeContainer;
    this.rowFourContainer = rowFourContainer;
    this.rowFiveContainer = rowFiveContainer;
    this.keypadIcon = keypadIcon;
    this.amountText = amountText;
    this.keyOne = keyOne;
    this.keyTwo = keyTwo;
    this.keyThree = keyThree;
    this.keyFour = keyFour;
    this.keyFive = keyFive;
    this.keySix = keySix;
    this.keySeven = keySeven;
    this.keyEightAmount = keyEightAmount;
    this.keyEightLabel = keyEightLabel;
    this.keyNineContainer = keyNineContainer;
    this.keyZeroContainer = keyZeroContainer;
  }

  /**
   * Lets the caller supply its own binding component. It is deprecated in favour of the
   * three-argument overload, which fills in the default component.
   */
  @Deprecated
  public static CalculatorKeypadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree, and the
    // caller must add the tree to a parent. With it true, the tree is added to root directly. The
    // component is passed through to the binding.
    return ViewDataBinding.<CalculatorKeypadBinding>inflateInternal(inflater, R.layout.declares_actions_activity_calculator_layout, root, attachToRoot, component);
  }

  public static CalculatorKeypadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which stays null unless set through
    // setDefaultComponent, and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
