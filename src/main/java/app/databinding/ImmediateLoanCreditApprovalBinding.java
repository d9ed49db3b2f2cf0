/*
 * Exposes twenty-three views of fragment_immediate_loan_credit_approval as final, non-null fields,
 * each set once by the protected constructor. Static inflate methods create the binding from that
 * layout. The three-argument inflate supplies the default binding component and delegates to the
 * deprecated overload, which calls inflateInternal. Nothing is bound to data here; callers write
 * to the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ImmediateLoanCreditApprovalBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView labelText;

  /**
   * divider is typed as a plain View, so only base View operations such as visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final DiscountFontTextView leftText;

  @NonNull
  public final DiscountFontTextView middleText;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final DiscountFontTextView statusText;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView infoIcon;

  /**
   * firstLine through fourthLine are also plain Views, and their constructor parameters follow
   * this same declaration order.
   */
  @NonNull
  public final View firstLine;

  @NonNull
  public final View secondLine;

  @NonNull
  public final View thirdLine;

  @NonNull
  public final View fourthLine;

  /**
   * textOne through textSeven are seven separate DiscountFontTextView fields rather than a
   * collection, so code that fills them must name each one.
   */
  @NonNull
  public final DiscountFontTextView textOne;

  @NonNull
  public final DiscountFontTextView textTwo;

  @NonNull
  public final DiscountFontTextView textThree;

  @NonNull
  public final DiscountFontTextView textFour;

  @NonNull
  public final DiscountFontTextView textFive;

  @NonNull
  public final DiscountFontTextView textSix;

  @NonNull
  public final DiscountFontTextView textSeven;

  /**
   * Takes all twenty-three views by position, and many share a type; swapping two
   * DiscountFontTextView arguments would still compile but fill the wrong fields, so the argument
   * order must match this parameter list.
   */
  protected ImmediateLoanCreditApprovalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView labelText, View divider, ImageView leftIcon,
      ImageView rightIcon, DiscountFontTextView leftText, DiscountFontTextView middleText,
      LinearLayout leftLayout, DiscountFontTextView statusText, LinearLayout levelLayout,
      ImageView statusIcon, DiscountFontTextView titleText, ImageView infoIcon, View firstLine,
      View secondLine, View thirdLine, View fourthLine, DiscountFontTextView textOne,
      DiscountFontTextView textTwo, DiscountFontTextView textThree, DiscountFontTextView textFour,
      DiscountFontTextView textFive, DiscountFontTextView textSix,
      DiscountFontTextView textSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftText = leftText;
    this.middleText = middleText;
    this.leftLayout = leftLayout;
    this.statusText = statusText;
    this.levelLayout = levelLayout;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.infoIcon = infoIcon;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
    this.fourthLine = fourthLine;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
  }

  @NonNull
  public static ImmediateLoanCreditApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so most callers need only the inflater, the optional parent
    // and the attach flag.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImmediateLoanCreditApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout is fixed here, so this binding type always inflates this one layout.
    return ViewDataBinding.<ImmediateLoanCreditApprovalBinding>inflateInternal(inflater, R.layout.fragment_immediate_loan_credit_approval, root, attachToRoot, component);
  }
}
