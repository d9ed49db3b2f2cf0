/*
 * Holds twelve views of layout fragment_immediate_loan_finish: a details item, an amount text
 * view, a barrier, four key-value rows, two dividers and three labels. inflate adds the default
 * component and calls inflateWithBinding, which has the library inflate the resource under the
 * given parent and return this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;
import com.evnovia.discount_business.ui.wizards.immediate_loan_with_credit.confirmations_step.ImmediateLoanConfirmationDetailsItem;

public abstract class ImmediateLoanFinishBinding extends ViewDataBinding {
  public final ImmediateLoanConfirmationDetailsItem detailsItem;

  public final DiscountAmountTextView amount;

  /**
   * A ConstraintLayout Barrier draws nothing; it is a helper that other views constrain against,
   * and it sits at the edge of the views it references.
   */
  public final Barrier barrier;

  public final DiscountKeyValueTextView firstRow;

  public final DiscountKeyValueTextView secondRow;

  public final DiscountKeyValueTextView thirdRow;

  public final DiscountKeyValueTextView fourthRow;

  /**
   * The dividers are plain View instances with no content of their own.
   */
  public final View divider1;

  public final View divider2;

  public final DiscountFontTextView label1;

  public final DiscountFontTextView label2;

  public final DiscountFontTextView label3;

  /**
   * Twelve positional parameters come in runs of the same type (four rows, two dividers, three
   * labels), so a reordering still compiles but mixes up the fields.
   */
  protected ImmediateLoanFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImmediateLoanConfirmationDetailsItem detailsItem, DiscountAmountTextView amount,
      Barrier barrier, DiscountKeyValueTextView firstRow, DiscountKeyValueTextView secondRow,
      DiscountKeyValueTextView thirdRow, DiscountKeyValueTextView fourthRow, View divider1,
      View divider2, DiscountFontTextView label1, DiscountFontTextView label2,
      DiscountFontTextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsItem = detailsItem;
    this.amount = amount;
    this.barrier = barrier;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  @NonNull
  public static ImmediateLoanFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImmediateLoanFinishBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ImmediateLoanFinishBinding>inflateInternal(inflater, R.layout.fragment_immediate_loan_finish, root, attachToRoot, component);
  }
}
