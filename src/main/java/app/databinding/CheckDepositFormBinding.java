/*
 * Holds the views of a manual check-deposit form. These are four CheckDepositManualFieldView
 * inputs for amount, branch, date and number, plus labels and icons for amount, date and number, a
 * refund label and a LinearLayout container. The constructor assigns each reference exactly once,
 * and no inflate factory is declared, so a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.wizards.check_deposit.CheckDepositManualFieldView;

public abstract class CheckDepositFormBinding extends ViewDataBinding {
  public final CheckDepositManualFieldView amountField;

  public final CheckDepositManualFieldView branchField;

  public final CheckDepositManualFieldView dateField;

  public final LinearLayout containerLayout;

  public final DiscountFontTextView amountLabel;

  public final ImageView iconAmount;

  public final CheckDepositManualFieldView numberField;

  public final DiscountFontTextView dateLabel;

  public final ImageView iconDate;

  public final ImageView iconNumber;

  public final DiscountFontTextView numberLabel;

  public final DiscountFontTextView refundLabel;

  /**
   * Twelve view arguments follow the base ones, and numberField sits after iconAmount rather than
   * with the other fields. Four CheckDepositManualFieldViews, four DiscountFontTextViews and three
   * ImageViews share types, so a misordered call still compiles and binds the wrong widget.
   */
  protected CheckDepositFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckDepositManualFieldView amountField, CheckDepositManualFieldView branchField,
      CheckDepositManualFieldView dateField, LinearLayout containerLayout,
      DiscountFontTextView amountLabel, ImageView iconAmount,
      CheckDepositManualFieldView numberField, DiscountFontTextView dateLabel, ImageView iconDate,
      ImageView iconNumber, DiscountFontTextView numberLabel, DiscountFontTextView refundLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountField = amountField;
    this.branchField = branchField;
    this.dateField = dateField;
    this.containerLayout = containerLayout;
    this.amountLabel = amountLabel;
    this.iconAmount = iconAmount;
    this.numberField = numberField;
    this.dateLabel = dateLabel;
    this.iconDate = iconDate;
    this.iconNumber = iconNumber;
    this.numberLabel = numberLabel;
    this.refundLabel = refundLabel;
  }
}
