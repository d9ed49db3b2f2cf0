/*
 * Binds the many views of the deposit_withdrawl_summary_step_layout layout to final fields: a
 * header, a run of numbered step rows and a closing summary block. Each step row is a LinearLayout
 * plus its own title, subtitle or amount views. The rows are not uniform: some carry an amount
 * view, the seventh adds a note, the second and tenth have only a layout, and the twelfth has
 * texts but no layout field. Like the other parentless bindings, its inflate methods always pass a
 * null parent and false, so the returned root is detached.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositWithdrawalSummaryStepBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView subtitleText;

  public final LinearLayout firstStepLayout;

  /**
   * secondStepLayout, like tenthStepLayout, comes with no text fields of its own; any text inside
   * it has no direct field on this binding.
   */
  public final LinearLayout secondStepLayout;

  public final DiscountFontTextView firstStepTitle;

  public final DiscountFontTextView firstStepSubtitle;

  public final LinearLayout thirdStepLayout;

  public final DiscountFontTextView thirdStepTitle;

  /**
   * The third, fifth and eighth steps are the only step rows with a DiscountAmountTextView; the
   * remaining step texts are plain DiscountFontTextView.
   */
  public final DiscountAmountTextView thirdStepAmount;

  public final DiscountFontTextView thirdStepSubtitle;

  public final LinearLayout fourthStepLayout;

  public final DiscountFontTextView fourthStepTitle;

  public final DiscountFontTextView fourthStepSubtitle;

  public final LinearLayout fifthStepLayout;

  public final DiscountAmountTextView fifthStepAmount;

  public final DiscountFontTextView fifthStepTitle;

  public final LinearLayout sixthStepLayout;

  public final DiscountFontTextView sixthStepTitle;

  public final DiscountFontTextView sixthStepSubtitle;

  public final LinearLayout seventhStepLayout;

  public final DiscountFontTextView seventhStepTitle;

  public final DiscountFontTextView seventhStepSubtitle;

  /**
   * The seventh step is the only row with a third text view, a note, beside its title and
   * subtitle.
   */
  public final DiscountFontTextView seventhStepNoteText;

  public final LinearLayout eighthStepLayout;

  public final DiscountAmountTextView eighthStepAmount;

  public final DiscountFontTextView eighthStepTitle;

  public final LinearLayout ninthStepLayout;

  public final DiscountFontTextView ninthStepTitle;

  public final DiscountFontTextView ninthStepSubtitle;

  /**
   * The only image among the step fields. Its constructor slot comes right after ninthStepSubtitle
   * and before tenthStepLayout, and that position is what decides which view lands here.
   */
  public final ImageView stepImage;

  public final LinearLayout tenthStepLayout;

  public final LinearLayout eleventhStepLayout;

  public final DiscountFontTextView eleventhStepTitle;

  public final DiscountFontTextView eleventhStepSubtitle;

  /**
   * The twelfth step has title and subtitle fields but no layout field, so changing its visibility
   * as a row has to go through these two views or their parent.
   */
  public final DiscountFontTextView twelfthStepTitle;

  public final DiscountFontTextView twelfthStepSubtitle;

  /**
   * Five invisible ConstraintLayout guidelines that serve only as constraint anchors; they take no
   * space on screen.
   */
  public final Guideline startGuideline;

  public final Guideline leftGuideline;

  public final Guideline centerGuideline;

  public final Guideline rightGuideline;

  public final Guideline endGuideline;

  /**
   * The summary block groups an image, a text and an amount view inside this ConstraintLayout,
   * after all the step rows.
   */
  public final ConstraintLayout summaryLayout;

  public final ImageView summaryImage;

  public final DiscountFontTextView summaryText;

  public final DiscountAmountTextView summaryAmountText;

  /**
   * Takes 47 view arguments after the three base arguments. With a dozen LinearLayouts, five
   * Guidelines and many font text views sharing types, a reordered call still compiles. Each
   * argument's position must therefore match the field it is meant for.
   */
  protected DepositWithdrawalSummaryStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, DiscountFontTextView titleText,
      DiscountAmountTextView amountText, DiscountFontTextView subtitleText,
      LinearLayout firstStepLayout, LinearLayout secondStepLayout,
      DiscountFontTextView firstStepTitle, DiscountFontTextView firstStepSubtitle,
      LinearLayout thirdStepLayout, DiscountFontTextView thirdStepTitle,
      DiscountAmountTextView thirdStepAmount, DiscountFontTextView thirdStepSubtitle,
      LinearLayout fourthStepLayout, DiscountFontTextView fourthStepTitle,
      DiscountFontTextView fourthStepSubtitle, LinearLayout fifthStepLayout,
      DiscountAmountTextView fifthStepAmount, DiscountFontTextView fifthStepTitle,
      LinearLayout sixthStepLayout, DiscountFontTextView sixthStepTitle,
      DiscountFontTextView sixthStepSubtitle, LinearLayout seventhStepLayout,
      DiscountFontTextView seventhStepTitle, DiscountFontTextView seventhStepSubtitle,
      DiscountFontTextView seventhStepNoteText, LinearLayout eighthStepLayout,
      DiscountAmountTextView eighthStepAmount, DiscountFontTextView eighthStepTitle,
      LinearLayout ninthStepLayout, DiscountFontTextView ninthStepTitle,
      DiscountFontTextView ninthStepSubtitle, ImageView stepImage, LinearLayout tenthStepLayout,
      LinearLayout eleventhStepLayout, DiscountFontTextView eleventhStepTitle,
      DiscountFontTextView eleventhStepSubtitle, DiscountFontTextView twelfthStepTitle,
      DiscountFontTextView twelfthStepSubtitle, Guideline startGuideline,
      Guideline leftGuideline, Guideline centerGuideline, Guideline rightGuideline,
      Guideline endGuideline, ConstraintLayout summaryLayout, ImageView summaryImage,
      DiscountFontTextView summaryText, DiscountAmountTextView summaryAmountText) {
    // The base class gets the root view and observable field count first, as Java requires, before
    // any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.subtitleText = subtitleText;
    this.firstStepLayout = firstStepLayout;
    this.secondStepLayout = secondStepLayout;
    this.firstStepTitle = firstStepTitle;
    this.firstStepSubtitle = firstStepSubtitle;
    this.thirdStepLayout = thirdStepLayout;
    this.thirdStepTitle = thirdStepTitle;
    this.thirdStepAmount = thirdStepAmount;
    this.thirdStepSubtitle = thirdStepSubtitle;
    this.fourthStepLayout = fourthStepLayout;
    this.fourthStepTitle = fourthStepTitle;
    this.fourthStepSubtitle = fourthStepSubtitle;
    this.fifthStepLayout = fifthStepLayout;
    this.fifthStepAmount = fifthStepAmount;
    this.fifthStepTitle = fifthStepTitle;
    this.sixthStepLayout = sixthStepLayout;
    this.sixthStepTitle = sixthStepTitle;
    this.sixthStepSubtitle = sixthStepSubtitle;
    this.seventhStepLayout = seventhStepLayout;
    this.seventhStepTitle = seventhStepTitle;
    this.seventhStepSubtitle = seventhStepSubtitle;
    this.seventhStepNoteText = seventhStepNoteText;
    this.eighthStepLayout = eighthStepLayout;
    this.eighthStepAmount = eighthStepAmount;
    this.eighthStepTitle = eighthStepTitle;
    this.ninthStepLayout = ninthStepLayout;
    this.ninthStepTitle = ninthStepTitle;
    this.ninthStepSubtitle = ninthStepSubtitle;
    this.stepImage = stepImage;
    this.tenthStepLayout = tenthStepLayout;
    this.eleventhStepLayout = eleventhStepLayout;
    this.eleventhStepTitle = eleventhStepTitle;
    this.eleventhStepSubtitle = eleventhStepSubtitle;
    this.twelfthStepTitle = twelfthStepTitle;
    this.twelfthStepSubtitle = twelfthStepSubtitle;
    this.startGuideline = startGuideline;
    this.leftGuideline = leftGuideline;
    this.centerGuideline = centerGuideline;
    this.rightGuideline = rightGuideline;
    this.endGuideline = endGuideline;
    this.summaryLayout = summaryLayout;
    this.summaryImage = summaryImage;
    this.summaryText = summaryText;
    this.summaryAmountText = summaryAmountText;
  }

  /**
   * The parent is fixed to null and attachToRoot to false, so the root returned through getRoot()
   * belongs to no container until a caller adds it.
   */
  @Deprecated
  public static DepositWithdrawalSummaryStepBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.deposit_withdrawl_summary_step_layout, null, false, component);
  }

  public static DepositWithdrawalSummaryStepBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null if none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
