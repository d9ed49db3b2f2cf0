/*
 * Binds the statements_foreign_transfer layout and holds all of its views as final, non-null
 * fields. These are five ImageView check boxes, five statement text views, a notice title and
 * subtitle, an error layout, a warning icon and message, and a LinearLayout frame. The static
 * inflate methods turn the layout id into this binding through inflateInternal, with the
 * three-argument form supplying the default binding component. Fields are declared and assigned in
 * alphabetical order of their names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StatementsForeignTransferBinding extends ViewDataBinding {
  /**
   * checkBox1 to checkBox5 are ImageViews, not CheckBox widgets, and ImageView has no checked
   * state. Any checked state must be tracked in code and shown by changing the image.
   */
  @NonNull
  public final ImageView checkBox1;

  @NonNull
  public final ImageView checkBox2;

  @NonNull
  public final ImageView checkBox3;

  @NonNull
  public final ImageView checkBox4;

  @NonNull
  public final ImageView checkBox5;

  @NonNull
  public final ConstraintLayout errorMessageLayout;

  @NonNull
  public final DiscountFontTextView noticeSubTitle;

  @NonNull
  public final DiscountFontTextView noticeTitle;

  /**
   * There are five statement text fields and five check box fields, but no field ties a box to a
   * text. Any pairing is up to the code that uses them.
   */
  @NonNull
  public final DiscountFontTextView statementExemptionTax;

  @NonNull
  public final DiscountFontTextView statementForeignTransferMyAcc;

  @NonNull
  public final DiscountFontTextView statementTaxChargeAndExemption;

  @NonNull
  public final DiscountFontTextView statementTaxChargeAndPayment;

  @NonNull
  public final DiscountFontTextView statementVatCharge;

  @NonNull
  public final LinearLayout statementsFrame;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final DiscountFontTextView warningMessage;

  /**
   * Sixteen views arrive by position, and fourteen of them share just two types. Argument order
   * must match field order exactly, or views land in the wrong fields without a compile error.
   */
  protected StatementsForeignTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkBox1, ImageView checkBox2, ImageView checkBox3, ImageView checkBox4, ImageView checkBox5,
      ConstraintLayout errorMessageLayout, DiscountFontTextView noticeSubTitle, DiscountFontTextView noticeTitle,
      DiscountFontTextView statementExemptionTax, DiscountFontTextView statementForeignTransferMyAcc, DiscountFontTextView statementTaxChargeAndExemption,
      DiscountFontTextView statementTaxChargeAndPayment, DiscountFontTextView statementVatCharge, LinearLayout statementsFrame,
      ImageView warningIcon, DiscountFontTextView warningMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.errorMessageLayout = errorMessageLayout;
    this.noticeSubTitle = noticeSubTitle;
    this.noticeTitle = noticeTitle;
    this.statementExemptionTax = statementExemptionTax;
    this.statementForeignTransferMyAcc = statementForeignTransferMyAcc;
    this.statementTaxChargeAndExemption = statementTaxChargeAndExemption;
    this.statementTaxChargeAndPayment = statementTaxChargeAndPayment;
    this.statementVatCharge = statementVatCharge;
    this.statementsFrame = statementsFrame;
    this.warningIcon = warningIcon;
    this.warningMessage = warningMessage;
  }

  @NonNull
  public static StatementsForeignTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementsForeignTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.statements_foreign_transfer, root, attachToRoot, component);
  }
}
