/*
 * Holds final references to the views and nested TitleValueBinding objects of a card layout, so
 * callers reach them without lookups. Its only code is the constructor. It hands the binding
 * component, root and local field count to ViewDataBinding, then stores each remaining argument
 * once in its field. The class adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountKeyValueTextView;

/**
 * Abstract, so instances come only from a subclass, which must pass every view through the
 * constructor and implement ViewDataBinding's remaining abstract methods.
 */
public abstract class DiscountCardBinding extends ViewDataBinding {
  @NonNull
  public final TitleValueBinding talriRexAccountNum;

  @NonNull
  public final DiscountAmountTextView amountText;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final TitleValueBinding talriRexBillAmount;

  @NonNull
  public final TitleValueBinding talriRexBusinessDate;

  @NonNull
  public final TitleValueBinding talriRexCommissions;

  @NonNull
  public final DiscountFontTextView balanceText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountKeyValueTextView keyValueText;

  @NonNull
  public final LinearLayout cardViewWrapper;

  @NonNull
  public final TitleValueBinding talriRexInstituteName;

  @NonNull
  public final TitleValueBinding talriRexLegalTerms;

  @NonNull
  public final TitleValueBinding talriRexOrderNum;

  @NonNull
  public final TitleValueBinding talriRexPaymentName;

  @NonNull
  public final TitleValueBinding talriRexPaymentType;

  @NonNull
  public final TitleValueBinding talriRexSummaryStepFutureDate;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CardView cardView;

  /**
   * Arguments are stored exactly as passed. Many share a type: ten TitleValueBinding, two
   * DiscountFontTextView and two View. Swapping two of the same type still compiles but wires the
   * wrong object to a field.
   */
  protected DiscountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleValueBinding talriRexAccountNum, DiscountAmountTextView amountText,
      DiscountFontTextView titleText, TitleValueBinding talriRexBillAmount,
      TitleValueBinding talriRexBusinessDate, TitleValueBinding talriRexCommissions,
      DiscountFontTextView balanceText, ImageView iconImage,
      DiscountKeyValueTextView keyValueText, LinearLayout cardViewWrapper,
      TitleValueBinding talriRexInstituteName, TitleValueBinding talriRexLegalTerms,
      TitleValueBinding talriRexOrderNum, TitleValueBinding talriRexPaymentName,
      TitleValueBinding talriRexPaymentType, TitleValueBinding talriRexSummaryStepFutureDate, View topDivider,
      View bottomDivider, CardView cardView) {
    // _localFieldCount is the number of observed fields ViewDataBinding reserves listeners for,
    // and it must be set before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.talriRexAccountNum = talriRexAccountNum;
    this.amountText = amountText;
    this.titleText = titleText;
    this.talriRexBillAmount = talriRexBillAmount;
    this.talriRexBusinessDate = talriRexBusinessDate;
    this.talriRexCommissions = talriRexCommissions;
    this.balanceText = balanceText;
    this.iconImage = iconImage;
    this.keyValueText = keyValueText;
    this.cardViewWrapper = cardViewWrapper;
    this.talriRexInstituteName = talriRexInstituteName;
    this.talriRexLegalTerms = talriRexLegalTerms;
    this.talriRexOrderNum = talriRexOrderNum;
    this.talriRexPaymentName = talriRexPaymentName;
    this.talriRexPaymentType = talriRexPaymentType;
    this.talriRexSummaryStepFutureDate = talriRexSummaryStepFutureDate;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.cardView = cardView;
  }
}
