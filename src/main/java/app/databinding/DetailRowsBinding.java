/*
 * Keeps typed references to a long detail form: sixteen numbered rows, a reference row and two
 * date rows, each made of a container and text views. Code that fills the form reaches each row
 * through these final fields. The constructor takes every view in one fixed order. It first hands
 * root, component and field count to ViewDataBinding, then stores each view in the field of the
 * same name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds sixteen labelled rows and the reference and signing-date rows. Most have a LinearLayout
 * plus a title, and some add a value and a note. There is no inflate helper in this class.
 */
public abstract class DetailRowsBinding extends ViewDataBinding {
  /**
   * Row one has the full set: title, container, value and note. Only rows one, five and seven have
   * a note view.
   */
  public final DiscountFontTextView rowOneTitle;

  public final LinearLayout rowOneLayout;

  public final DiscountFontTextView rowOneValue;

  public final DiscountFontTextView rowOneNote;

  /**
   * Rows two, three and four each have a container, a title and a value, but no note.
   */
  public final LinearLayout rowTwoLayout;

  public final DiscountFontTextView rowTwoTitle;

  public final DiscountFontTextView rowTwoValue;

  public final LinearLayout rowThreeLayout;

  public final DiscountFontTextView rowThreeTitle;

  public final DiscountFontTextView rowThreeValue;

  public final LinearLayout rowFourLayout;

  public final DiscountFontTextView rowFourTitle;

  public final DiscountFontTextView rowFourValue;

  /**
   * Row five has the same four views as row one but lists the container first.
   */
  public final LinearLayout rowFiveLayout;

  public final DiscountFontTextView rowFiveTitle;

  public final DiscountFontTextView rowFiveValue;

  public final DiscountFontTextView rowFiveNote;

  /**
   * Rows six, eight, eleven, fourteen, fifteen and sixteen have only a container and a title, with
   * no value.
   */
  public final LinearLayout rowSixLayout;

  public final DiscountFontTextView rowSixTitle;

  public final LinearLayout rowSevenLayout;

  public final DiscountFontTextView rowSevenTitle;

  public final DiscountFontTextView rowSevenValue;

  public final DiscountFontTextView rowSevenNote;

  public final LinearLayout rowEightLayout;

  public final DiscountFontTextView rowEightTitle;

  /**
   * Row nine goes back to the container, title and value shape, and row thirteen repeats it.
   */
  public final LinearLayout rowNineLayout;

  public final DiscountFontTextView rowNineTitle;

  public final DiscountFontTextView rowNineValue;

  /**
   * Row ten's container is a ConstraintLayout, unlike the LinearLayout of the other rows that have
   * one. Code that casts row containers or sets LinearLayout params on them must handle it
   * separately.
   */
  public final ConstraintLayout rowTenLayout;

  public final DiscountFontTextView rowTenTitle;

  /**
   * Row eleven declares its title before its container, the reverse of most rows, and the
   * constructor parameters follow the same order.
   */
  public final DiscountFontTextView rowElevenTitle;

  public final LinearLayout rowElevenLayout;

  /**
   * Row twelve has a title and a value but no container field, so there is no field here to show
   * or hide it as a unit.
   */
  public final DiscountFontTextView rowTwelveTitle;

  public final DiscountFontTextView rowTwelveValue;

  public final LinearLayout rowThirteenLayout;

  public final DiscountFontTextView rowThirteenTitle;

  public final DiscountFontTextView rowThirteenValue;

  public final LinearLayout rowFourteenLayout;

  public final DiscountFontTextView rowFourteenTitle;

  public final LinearLayout rowFifteenLayout;

  public final DiscountFontTextView rowFifteenTitle;

  public final LinearLayout rowSixteenLayout;

  public final DiscountFontTextView rowSixteenTitle;

  /**
   * Reference (notes) row and the signing block's due and approval date rows.
   */
  public final LinearLayout referenceRow;

  /**
   * referenceLabel and referenceText sit beside referenceRow. dueDateRow and approvalDateRow each
   * pair a container with one text view.
   */
  public final DiscountFontTextView referenceLabel;

  public final DiscountFontTextView referenceText;

  public final LinearLayout dueDateRow;

  public final DiscountFontTextView dueDateText;

  public final LinearLayout approvalDateRow;

  public final DiscountFontTextView approvalDateText;

  /**
   * After the three superclass parameters come fifty view parameters, and most are
   * DiscountFontTextView or LinearLayout, so the compiler cannot catch two same-typed arguments
   * passed in swapped order.
   */
  protected DetailRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView rowOneTitle, LinearLayout rowOneLayout, DiscountFontTextView rowOneValue,
      DiscountFontTextView rowOneNote, LinearLayout rowTwoLayout,
      DiscountFontTextView rowTwoTitle, DiscountFontTextView rowTwoValue,
      LinearLayout rowThreeLayout, DiscountFontTextView rowThreeTitle,
      DiscountFontTextView rowThreeValue, LinearLayout rowFourLayout,
      DiscountFontTextView rowFourTitle, DiscountFontTextView rowFourValue,
      LinearLayout rowFiveLayout, DiscountFontTextView rowFiveTitle,
      DiscountFontTextView rowFiveValue, DiscountFontTextView rowFiveNote,
      LinearLayout rowSixLayout, DiscountFontTextView rowSixTitle, LinearLayout rowSevenLayout,
      DiscountFontTextView rowSevenTitle, DiscountFontTextView rowSevenValue,
      DiscountFontTextView rowSevenNote, LinearLayout rowEightLayout,
      DiscountFontTextView rowEightTitle, LinearLayout rowNineLayout,
      DiscountFontTextView rowNineTitle, DiscountFontTextView rowNineValue,
      ConstraintLayout rowTenLayout, DiscountFontTextView rowTenTitle,
      DiscountFontTextView rowElevenTitle, LinearLayout rowElevenLayout,
      DiscountFontTextView rowTwelveTitle, DiscountFontTextView rowTwelveValue,
      LinearLayout rowThirteenLayout, DiscountFontTextView rowThirteenTitle,
      DiscountFontTextView rowThirteenValue, LinearLayout rowFourteenLayout,
      DiscountFontTextView rowFourteenTitle, LinearLayout rowFifteenLayout,
      DiscountFontTextView rowFifteenTitle, LinearLayout rowSixteenLayout,
      DiscountFontTextView rowSixteenTitle, LinearLayout referenceRow,
      DiscountFontTextView referenceLabel, DiscountFontTextView referenceText,
      LinearLayout dueDateRow, DiscountFontTextView dueDateText, LinearLayout approvalDateRow,
      DiscountFontTextView approvalDateText) {
    // The field assignments follow the parameter order exactly. A new row needs a parameter, a
    // field and an assignment added together.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOneTitle = rowOneTitle;
    this.rowOneLayout = rowOneLayout;
    this.rowOneValue = rowOneValue;
    this.rowOneNote = rowOneNote;
    this.rowTwoLayout = rowTwoLayout;
    this.rowTwoTitle = rowTwoTitle;
    this.rowTwoValue = rowTwoValue;
    this.rowThreeLayout = rowThreeLayout;
    this.rowThreeTitle = rowThreeTitle;
    this.rowThreeValue = rowThreeValue;
    this.rowFourLayout = rowFourLayout;
    this.rowFourTitle = rowFourTitle;
    this.rowFourValue = rowFourValue;
    this.rowFiveLayout = rowFiveLayout;
    this.rowFiveTitle = rowFiveTitle;
    this.rowFiveValue = rowFiveValue;
    this.rowFiveNote = rowFiveNote;
    this.rowSixLayout = rowSixLayout;
    this.rowSixTitle = rowSixTitle;
    this.rowSevenLayout = rowSevenLayout;
    this.rowSevenTitle = rowSevenTitle;
    this.rowSevenValue = rowSevenValue;
    this.rowSevenNote = rowSevenNote;
    this.rowEightLayout = rowEightLayout;
    this.rowEightTitle = rowEightTitle;
    this.rowNineLayout = rowNineLayout;
    this.rowNineTitle = rowNineTitle;
    this.rowNineValue = rowNineValue;
    this.rowTenLayout = rowTenLayout;
    this.rowTenTitle = rowTenTitle;
    this.rowElevenTitle = rowElevenTitle;
    this.rowElevenLayout = rowElevenLayout;
    this.rowTwelveTitle = rowTwelveTitle;
    this.rowTwelveValue = rowTwelveValue;
    this.rowThirteenLayout = rowThirteenLayout;
    this.rowThirteenTitle = rowThirteenTitle;
    this.rowThirteenValue = rowThirteenValue;
    this.rowFourteenLayout = rowFourteenLayout;
    this.rowFourteenTitle = rowFourteenTitle;
    this.rowFifteenLayout = rowFifteenLayout;
    this.rowFifteenTitle = rowFifteenTitle;
    this.rowSixteenLayout = rowSixteenLayout;
    this.rowSixteenTitle = rowSixteenTitle;
    this.referenceRow = referenceRow;
    this.referenceLabel = referenceLabel;
    this.referenceText = referenceText;
    this.dueDateRow = dueDateRow;
    this.dueDateText = dueDateText;
    this.approvalDateRow = approvalDateRow;
    this.approvalDateText = approvalDateText;
  }
}
