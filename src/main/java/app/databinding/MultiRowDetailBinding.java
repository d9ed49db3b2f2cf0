/*
 * Stores forty-six views as final fields: a header text view, sixteen LinearLayout rows, and
 * label, value and extra text views numbered by row. No inflate method is declared, so an instance
 * comes only from a subclass passing every view to the protected constructor, which calls the base
 * constructor before assigning fields. Rows are not uniform, so code filling them must check which
 * text views a row has rather than assume a label and a value per row.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Row fields are numbered one to seventeen but follow no single shape; check the fields a row
 * declares before writing code that loops over rows.
 */
public abstract class MultiRowDetailBinding extends ViewDataBinding {
  /**
   * The only text view not tied to a numbered row.
   */
  @NonNull
  public final DiscountFontTextView headerTextView;

  /**
   * Row one has a label but no value view.
   */
  @NonNull
  public final LinearLayout firstRowLayout;

  @NonNull
  public final DiscountFontTextView firstRowLabelTextView;

  @NonNull
  public final LinearLayout secondRowLayout;

  @NonNull
  public final DiscountFontTextView secondRowLabelTextView;

  /**
   * Rows two to six each have a value view; row two alone among them also has an extra view.
   */
  @NonNull
  public final DiscountFontTextView secondRowValueTextView;

  @NonNull
  public final DiscountFontTextView secondRowExtraTextView;

  @NonNull
  public final LinearLayout thirdRowLayout;

  @NonNull
  public final DiscountFontTextView thirdRowLabelTextView;

  @NonNull
  public final DiscountFontTextView thirdRowValueTextView;

  @NonNull
  public final LinearLayout fourthRowLayout;

  @NonNull
  public final DiscountFontTextView fourthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView fourthRowValueTextView;

  @NonNull
  public final LinearLayout fifthRowLayout;

  @NonNull
  public final DiscountFontTextView fifthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView fifthRowValueTextView;

  @NonNull
  public final LinearLayout sixthRowLayout;

  @NonNull
  public final DiscountFontTextView sixthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView sixthRowValueTextView;

  /**
   * Row seven is the only row with a layout field and no text view field, so its content cannot be
   * set through this binding's text fields.
   */
  @NonNull
  public final LinearLayout seventhRowLayout;

  @NonNull
  public final LinearLayout eighthRowLayout;

  @NonNull
  public final DiscountFontTextView eighthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView eighthRowValueTextView;

  /**
   * Only rows two and eight carry an extra text view beside label and value.
   */
  @NonNull
  public final DiscountFontTextView eighthRowExtraTextView;

  /**
   * From row nine on, each label is declared and passed before its row layout, the reverse of rows
   * one to eight; row nine also has no value view.
   */
  @NonNull
  public final DiscountFontTextView ninthRowLabelTextView;

  @NonNull
  public final LinearLayout ninthRowLayout;

  @NonNull
  public final DiscountFontTextView tenthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView tenthRowValueTextView;

  @NonNull
  public final LinearLayout tenthRowLayout;

  @NonNull
  public final DiscountFontTextView eleventhRowLabelTextView;

  @NonNull
  public final DiscountFontTextView eleventhRowValueTextView;

  @NonNull
  public final LinearLayout eleventhRowLayout;

  @NonNull
  public final DiscountFontTextView twelfthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView twelfthRowValueTextView;

  @NonNull
  public final LinearLayout twelfthRowLayout;

  /**
   * Rows thirteen and fourteen, like nine, have a label but no value view.
   */
  @NonNull
  public final DiscountFontTextView thirteenthRowLabelTextView;

  @NonNull
  public final LinearLayout thirteenthRowLayout;

  @NonNull
  public final DiscountFontTextView fourteenthRowLabelTextView;

  @NonNull
  public final LinearLayout fourteenthRowLayout;

  @NonNull
  public final DiscountFontTextView fifteenthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView fifteenthRowValueTextView;

  @NonNull
  public final LinearLayout fifteenthRowLayout;

  @NonNull
  public final DiscountFontTextView sixteenthRowLabelTextView;

  @NonNull
  public final DiscountFontTextView sixteenthRowValueTextView;

  @NonNull
  public final LinearLayout sixteenthRowLayout;

  /**
   * Row seventeen has a label field but no matching LinearLayout field.
   */
  @NonNull
  public final DiscountFontTextView seventeenthRowLabelTextView;

  protected MultiRowDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView headerTextView, LinearLayout firstRowLayout,
      DiscountFontTextView firstRowLabelTextView, LinearLayout secondRowLayout,
      DiscountFontTextView secondRowLabelTextView, DiscountFontTextView secondRowValueTextView,
      DiscountFontTextView secondRowExtraTextView, LinearLayout thirdRowLayout,
      DiscountFontTextView thirdRowLabelTextView, DiscountFontTextView thirdRowValueTextView,
      LinearLayout fourthRowLayout, DiscountFontTextView fourthRowLabelTextView,
      DiscountFontTextView fourthRowValueTextView, LinearLayout fifthRowLayout,
      DiscountFontTextView fifthRowLabelTextView, DiscountFontTextView fifthRowValueTextView,
      LinearLayout sixthRowLayout, DiscountFontTextView sixthRowLabelTextView,
      DiscountFontTextView sixthRowValueTextView, LinearLayout seventhRowLayout,
      LinearLayout eighthRowLayout, DiscountFontTextView eighthRowLabelTextView,
      DiscountFontTextView eighthRowValueTextView, DiscountFontTextView eighthRowExtraTextView,
      DiscountFontTextView ninthRowLabelTextView, LinearLayout ninthRowLayout,
      DiscountFontTextView tenthRowLabelTextView, DiscountFontTextView tenthRowValueTextView,
      LinearLayout tenthRowLayout, DiscountFontTextView eleventhRowLabelTextView,
      DiscountFontTextView eleventhRowValueTextView, LinearLayout eleventhRowLayout,
      DiscountFontTextView twelfthRowLabelTextView, DiscountFontTextView twelfthRowValueTextView,
      LinearLayout twelfthRowLayout, DiscountFontTextView thirteenthRowLabelTextView,
      LinearLayout thirteenthRowLayout, DiscountFontTextView fourteenthRowLabelTextView,
      LinearLayout fourteenthRowLayout, DiscountFontTextView fifteenthRowLabelTextView,
      DiscountFontTextView fifteenthRowValueTextView, LinearLayout fifteenthRowLayout,
      DiscountFontTextView sixteenthRowLabelTextView,
      DiscountFontTextView sixteenthRowValueTextView, LinearLayout sixteenthRowLayout,
      DiscountFontTextView seventeenthRowLabelTextView) {
    // Base setup runs first; the local field count sizes its listeners for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTextView = headerTextView;
    this.firstRowLayout = firstRowLayout;
    this.firstRowLabelTextView = firstRowLabelTextView;
    this.secondRowLayout = secondRowLayout;
    this.secondRowLabelTextView = secondRowLabelTextView;
    this.secondRowValueTextView = secondRowValueTextView;
    this.secondRowExtraTextView = secondRowExtraTextView;
    this.thirdRowLayout = thirdRowLayout;
    this.thirdRowLabelTextView = thirdRowLabelTextView;
    this.thirdRowValueTextView = thirdRowValueTextView;
    this.fourthRowLayout = fourthRowLayout;
    this.fourthRowLabelTextView = fourthRowLabelTextView;
    this.fourthRowValueTextView = fourthRowValueTextView;
    this.fifthRowLayout = fifthRowLayout;
    this.fifthRowLabelTextView = fifthRowLabelTextView;
    this.fifthRowValueTextView = fifthRowValueTextView;
    this.sixthRowLayout = sixthRowLayout;
    this.sixthRowLabelTextView = sixthRowLabelTextView;
    this.sixthRowValueTextView = sixthRowValueTextView;
    this.seventhRowLayout = seventhRowLayout;
    this.eighthRowLayout = eighthRowLayout;
    this.eighthRowLabelTextView = eighthRowLabelTextView;
    this.eighthRowValueTextView = eighthRowValueTextView;
    this.eighthRowExtraTextView = eighthRowExtraTextView;
    // Assignments follow the parameter order, including the switch to label-before-layout at row
    // nine; keep the field, parameter and assignment lists aligned when adding a row.
    this.ninthRowLabelTextView = ninthRowLabelTextView;
    this.ninthRowLayout = ninthRowLayout;
    this.tenthRowLabelTextView = tenthRowLabelTextView;
    this.tenthRowValueTextView = tenthRowValueTextView;
    this.tenthRowLayout = tenthRowLayout;
    this.eleventhRowLabelTextView = eleventhRowLabelTextView;
    this.eleventhRowValueTextView = eleventhRowValueTextView;
    this.eleventhRowLayout = eleventhRowLayout;
    this.twelfthRowLabelTextView = twelfthRowLabelTextView;
    this.twelfthRowValueTextView = twelfthRowValueTextView;
    this.twelfthRowLayout = twelfthRowLayout;
    this.thirteenthRowLabelTextView = thirteenthRowLabelTextView;
    this.thirteenthRowLayout = thirteenthRowLayout;
    this.fourteenthRowLabelTextView = fourteenthRowLabelTextView;
    this.fourteenthRowLayout = fourteenthRowLayout;
    this.fifteenthRowLabelTextView = fifteenthRowLabelTextView;
    this.fifteenthRowValueTextView = fifteenthRowValueTextView;
    this.fifteenthRowLayout = fifteenthRowLayout;
    this.sixteenthRowLabelTextView = sixteenthRowLabelTextView;
    this.sixteenthRowValueTextView = sixteenthRowValueTextView;
    this.sixteenthRowLayout = sixteenthRowLayout;
    this.seventeenthRowLabelTextView = seventeenthRowLabelTextView;
  }
}
