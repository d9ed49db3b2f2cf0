/*
 * Exposes the views of the depose_to_deposit_summary_fragment layout as final, non-null fields.
 * These are three labels, ten value texts, two amount views, four dividers, four guidelines, a
 * shadowed container, an icon and six footer texts. The one-argument inflate supplies the default
 * binding component to the deprecated two-argument inflate. That overload asks
 * ViewDataBinding.inflateInternal to build the tree with no parent and returns a concrete instance
 * of this abstract type. The constructor copies each view into its field in parameter order, and
 * nothing else in the class changes them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ConstraintLayoutWithShadows;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeposeToDepositSummaryBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView primaryLabel;

  @NonNull
  public final DiscountFontTextView secondaryLabel;

  @NonNull
  public final DiscountFontTextView tertiaryLabel;

  /**
   * A LinearLayout field, separate from contentLayout below. Children added through it are laid
   * out in a single row or column, following its orientation.
   */
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final DiscountFontTextView valueText1;

  @NonNull
  public final DiscountFontTextView valueText2;

  @NonNull
  public final DiscountFontTextView valueText3;

  @NonNull
  public final DiscountFontTextView valueText4;

  @NonNull
  public final DiscountFontTextView valueText5;

  @NonNull
  public final DiscountFontTextView valueText6;

  @NonNull
  public final DiscountFontTextView valueText7;

  /**
   * The only DiscountAmountTextView in the run of value texts. valueText1 to valueText10 around it
   * are all DiscountFontTextView, so code that needs the amount view type must use this field or
   * totalAmount.
   */
  @NonNull
  public final DiscountAmountTextView amountValue;

  @NonNull
  public final DiscountFontTextView valueText8;

  @NonNull
  public final DiscountFontTextView valueText9;

  @NonNull
  public final DiscountFontTextView valueText10;

  /**
   * The four dividers are typed as plain View, so through these fields only generic View calls
   * such as visibility or background are available.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DiscountFontTextView headerText;

  /**
   * Guideline is a ConstraintLayout helper that positions other views and draws nothing itself.
   * Changing its position from code moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineMiddle1;

  @NonNull
  public final Guideline guidelineMiddle2;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The second and last DiscountAmountTextView field. It is distinct from amountValue, which sits
   * among the value texts.
   */
  @NonNull
  public final DiscountAmountTextView totalAmount;

  /**
   * Typed as the custom ConstraintLayoutWithShadows rather than ConstraintLayout, so its
   * shadow-specific methods are reachable directly through this field.
   */
  @NonNull
  public final ConstraintLayoutWithShadows shadowContainer;

  @NonNull
  public final DiscountFontTextView footerText1;

  @NonNull
  public final DiscountFontTextView footerText2;

  /**
   * The only ImageView among this binding's fields. It sits in the constructor's parameter list
   * between footerText2 and footerText3.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView footerText3;

  @NonNull
  public final DiscountFontTextView footerText4;

  @NonNull
  public final DiscountFontTextView footerText5;

  @NonNull
  public final DiscountFontTextView footerText6;

  /**
   * Many neighbouring parameters share the type DiscountFontTextView. A caller that swaps two of
   * them still compiles but stores the wrong view in each field, because the assignments below
   * follow the parameter order one to one.
   */
  protected DeposeToDepositSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView primaryLabel, DiscountFontTextView secondaryLabel,
      DiscountFontTextView tertiaryLabel, LinearLayout rowLayout, DiscountFontTextView valueText1,
      DiscountFontTextView valueText2, DiscountFontTextView valueText3,
      DiscountFontTextView valueText4, DiscountFontTextView valueText5,
      DiscountFontTextView valueText6, DiscountFontTextView valueText7,
      DiscountAmountTextView amountValue, DiscountFontTextView valueText8,
      DiscountFontTextView valueText9, DiscountFontTextView valueText10, View divider1, View divider2,
      View divider3, View divider4, LinearLayout contentLayout, DiscountFontTextView headerText,
      Guideline guidelineStart, Guideline guidelineMiddle1, Guideline guidelineMiddle2,
      Guideline guidelineEnd, DiscountAmountTextView totalAmount,
      ConstraintLayoutWithShadows shadowContainer, DiscountFontTextView footerText1,
      DiscountFontTextView footerText2, ImageView icon, DiscountFontTextView footerText3,
      DiscountFontTextView footerText4, DiscountFontTextView footerText5,
      DiscountFontTextView footerText6) {
    // Hands the component, root and local field count to ViewDataBinding unchanged. It must come
    // first, as Java requires, before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.rowLayout = rowLayout;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.amountValue = amountValue;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle1 = guidelineMiddle1;
    this.guidelineMiddle2 = guidelineMiddle2;
    this.guidelineEnd = guidelineEnd;
    this.totalAmount = totalAmount;
    this.shadowContainer = shadowContainer;
    this.footerText1 = footerText1;
    this.footerText2 = footerText2;
    this.icon = icon;
    this.footerText3 = footerText3;
    this.footerText4 = footerText4;
    this.footerText5 = footerText5;
    this.footerText6 = footerText6;
  }

  @NonNull
  @Deprecated
  public static DeposeToDepositSummaryBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates R.layout.depose_to_deposit_summary_fragment with a null parent and attachToRoot
    // false. The component is passed to the library, which uses it for any binding adapters the
    // layout's expressions need.
    return ViewDataBinding.<DeposeToDepositSummaryBinding>inflateInternal(inflater, R.layout.depose_to_deposit_summary_fragment, null, false, component);
  }

  @NonNull
  public static DeposeToDepositSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, if any, so
    // callers need not supply one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
