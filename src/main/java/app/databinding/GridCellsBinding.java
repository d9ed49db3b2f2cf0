/*
 * Holds a grid of eighteen included title-value cells plus one title text view, with each cell
 * reached through its own SummaryTitleValueBinding field. The constructor takes the cells in
 * order, with cellTitle between the seventeenth and eighteenth, and stores each in its matching
 * field. No static inflate method is declared, so an instance comes from a concrete subclass
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class GridCellsBinding extends ViewDataBinding {
  public final SummaryTitleValueBinding cellOne;

  public final SummaryTitleValueBinding cellTwo;

  public final SummaryTitleValueBinding cellThree;

  public final SummaryTitleValueBinding cellFour;

  public final SummaryTitleValueBinding cellFive;

  public final SummaryTitleValueBinding cellSix;

  public final SummaryTitleValueBinding cellSeven;

  public final SummaryTitleValueBinding cellEight;

  public final SummaryTitleValueBinding cellNine;

  public final SummaryTitleValueBinding cellTen;

  public final SummaryTitleValueBinding cellEleven;

  public final SummaryTitleValueBinding cellTwelve;

  public final SummaryTitleValueBinding cellThirteen;

  public final SummaryTitleValueBinding cellFourteen;

  public final SummaryTitleValueBinding cellFifteen;

  public final SummaryTitleValueBinding cellSixteen;

  public final SummaryTitleValueBinding cellSeventeen;

  /**
   * cellTitle sits between cellSeventeen and cellEighteen in both the field list and the
   * constructor, breaking the numbered run.
   */
  public final DiscountFontTextView cellTitle;

  public final SummaryTitleValueBinding cellEighteen;

  /**
   * Eighteen parameters share the SummaryTitleValueBinding type, so a call that shifts or swaps
   * cells still compiles and fills the wrong cells. The position of the one DiscountFontTextView
   * is the only type check in the run.
   */
  protected GridCellsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryTitleValueBinding cellOne, SummaryTitleValueBinding cellTwo,
      SummaryTitleValueBinding cellThree, SummaryTitleValueBinding cellFour,
      SummaryTitleValueBinding cellFive, SummaryTitleValueBinding cellSix,
      SummaryTitleValueBinding cellSeven, SummaryTitleValueBinding cellEight,
      SummaryTitleValueBinding cellNine, SummaryTitleValueBinding cellTen,
      SummaryTitleValueBinding cellEleven, SummaryTitleValueBinding cellTwelve,
      SummaryTitleValueBinding cellThirteen, SummaryTitleValueBinding cellFourteen,
      SummaryTitleValueBinding cellFifteen, SummaryTitleValueBinding cellSixteen,
      SummaryTitleValueBinding cellSeventeen, DiscountFontTextView cellTitle,
      SummaryTitleValueBinding cellEighteen) {
    // ViewDataBinding receives the root and field count first; the cell fields are set only after
    // super returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellOne = cellOne;
    this.cellTwo = cellTwo;
    this.cellThree = cellThree;
    this.cellFour = cellFour;
    this.cellFive = cellFive;
    this.cellSix = cellSix;
    this.cellSeven = cellSeven;
    this.cellEight = cellEight;
    this.cellNine = cellNine;
    this.cellTen = cellTen;
    this.cellEleven = cellEleven;
    this.cellTwelve = cellTwelve;
    this.cellThirteen = cellThirteen;
    this.cellFourteen = cellFourteen;
    this.cellFifteen = cellFifteen;
    this.cellSixteen = cellSixteen;
    this.cellSeventeen = cellSeventeen;
    this.cellTitle = cellTitle;
    this.cellEighteen = cellEighteen;
  }
}
