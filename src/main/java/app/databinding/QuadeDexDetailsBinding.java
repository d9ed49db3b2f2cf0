/*
 * Exposes the many views of the deposit_statement_details layout as final public fields: section
 * ConstraintLayouts, text fields, five Guidelines, two CardViews, four divider Views, a
 * QuadeDexStatusBar and a loading view. The protected constructor is the single place where each
 * field is assigned, and a concrete subclass must supply every view. Inflation takes no parent:
 * the one-argument method adds the default component, and the deprecated method calls
 * inflateInternal with a null root and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.QuadeDexStatusBar;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuadeDexDetailsBinding extends ViewDataBinding {
  public final ConstraintLayout accountLayout;

  public final DiscountFontTextView accountText;

  public final ConstraintLayout amountLayout;

  /**
   * The Guideline fields are invisible ConstraintLayout anchors. Moving one repositions every view
   * constrained to it, without changing any text or content.
   */
  public final Guideline amountGuideline;

  public final DiscountFontTextView amountText;

  public final DiscountFontTextView balanceText;

  public final Guideline balanceGuideline;

  public final ConstraintLayout bankLayout;

  public final DiscountFontTextView bankText;

  public final Guideline branchGuideline;

  public final DiscountFontTextView branchText;

  /**
   * The divider fields are typed as plain View, so only generic View operations such as visibility
   * or background apply to them.
   */
  public final View bottomDivider;

  public final ConstraintLayout bottomLayout;

  public final DiscountFontTextView bottomText;

  public final DiscountFontTextView dateText;

  public final ConstraintLayout detailsLayout;

  public final View detailsDivider;

  public final ImageView detailsIcon;

  public final DiscountColorLoadingView loadingView;

  /**
   * footerCard and summaryCard are the two CardView fields; changing their elevation or corner
   * radius alters how each whole section is framed.
   */
  public final CardView footerCard;

  public final View footerDivider;

  public final ConstraintLayout footerLayout;

  /**
   * firstLabel and secondLabel are plain TextViews, while the other text fields use
   * DiscountFontTextView. Code that needs DiscountFontTextView-specific members cannot use them on
   * these two labels.
   */
  public final TextView firstLabel;

  public final DiscountFontTextView payeeText;

  public final ConstraintLayout payeeLayout;

  public final DiscountFontTextView payerText;

  public final Guideline payerGuideline;

  public final ConstraintLayout referenceLayout;

  public final DiscountFontTextView referenceText;

  public final Guideline referenceGuideline;

  public final View referenceDivider;

  public final TextView secondLabel;

  public final CardView summaryCard;

  public final ConstraintLayout summaryLayout;

  public final DiscountFontTextView summaryValueText;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView statusText;

  public final LinearLayout statusRow;

  public final ConstraintLayout statusLayout;

  public final QuadeDexStatusBar statusBar;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout dateLayout;

  /**
   * The parameter list is long and its order has no relation to field order, with up to fourteen
   * DiscountFontTextView parameters. A transposed pair of same-typed arguments, such as payeeText
   * and payerText, compiles and silently swaps the views. Compare by name when editing either this
   * constructor or the subclass that calls it.
   */
  protected QuadeDexDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView accountText, DiscountFontTextView amountText,
      TextView firstLabel, TextView secondLabel, ConstraintLayout accountLayout,
      CardView footerCard, DiscountFontTextView balanceText, ConstraintLayout amountLayout,
      View bottomDivider, ImageView detailsIcon, ConstraintLayout bankLayout,
      LinearLayout statusRow, DiscountFontTextView bankText, ConstraintLayout bottomLayout,
      DiscountFontTextView branchText, Guideline amountGuideline, ConstraintLayout detailsLayout,
      DiscountFontTextView bottomText, ConstraintLayout footerLayout, DiscountFontTextView dateText,
      Guideline balanceGuideline, View detailsDivider, DiscountFontTextView payeeText,
      ConstraintLayout payeeLayout, DiscountFontTextView payerText, Guideline branchGuideline,
      DiscountFontTextView referenceText, ConstraintLayout referenceLayout,
      DiscountFontTextView summaryValueText, Guideline payerGuideline,
      DiscountFontTextView titleText, ConstraintLayout summaryLayout,
      DiscountFontTextView statusText, Guideline referenceGuideline,
      QuadeDexStatusBar statusBar, View footerDivider, ConstraintLayout statusLayout,
      DiscountFontTextView subtitleText, ConstraintLayout dateLayout, CardView summaryCard,
      DiscountColorLoadingView loadingView, View referenceDivider) {
    // ViewDataBinding must be initialised with the component, root and observable field count
    // before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountText = accountText;
    this.amountText = amountText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.accountLayout = accountLayout;
    this.footerCard = footerCard;
    this.balanceText = balanceText;
    this.amountLayout = amountLayout;
    this.bottomDivider = bottomDivider;
    this.detailsIcon = detailsIcon;
    this.bankLayout = bankLayout;
    this.statusRow = statusRow;
    this.bankText = bankText;
    this.bottomLayout = bottomLayout;
    this.branchText = branchText;
    this.amountGuideline = amountGuideline;
    this.detailsLayout = detailsLayout;
    this.bottomText = bottomText;
    this.footerLayout = footerLayout;
    this.dateText = dateText;
    this.balanceGuideline = balanceGuideline;
    this.detailsDivider = detailsDivider;
    this.payeeText = payeeText;
    this.payeeLayout = payeeLayout;
    this.payerText = payerText;
    this.branchGuideline = branchGuideline;
    this.referenceText = referenceText;
    this.referenceLayout = referenceLayout;
    this.summaryValueText = summaryValueText;
    this.payerGuideline = payerGuideline;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.statusText = statusText;
    this.referenceGuideline = referenceGuideline;
    this.statusBar = statusBar;
    this.footerDivider = footerDivider;
    this.statusLayout = statusLayout;
    this.subtitleText = subtitleText;
    this.dateLayout = dateLayout;
    this.summaryCard = summaryCard;
    this.loadingView = loadingView;
    this.referenceDivider = referenceDivider;
  }

  /**
   * Uses the DataBindingComponent registered through DataBindingUtil, which is null if none was
   * set.
   */
  public static QuadeDexDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuadeDexDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so layout parameters on the layout's root element are not resolved while
    // inflating.
    return ViewDataBinding.<QuadeDexDetailsBinding>inflateInternal(inflater, R.layout.deposit_statement_details, null, false, component);
  }
}
