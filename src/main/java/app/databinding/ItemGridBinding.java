/*
 * Holds twelve SummaryTitleValueBinding children and a title text for a grid-style layout. It has
 * no inflate factory, so an instance comes only from a concrete subclass calling the protected
 * constructor. The children are typed as bindings, and each one's views are reached through its
 * own fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ItemGridBinding extends ViewDataBinding {
  public final SummaryTitleValueBinding item1;

  public final SummaryTitleValueBinding item2;

  public final SummaryTitleValueBinding item3;

  public final SummaryTitleValueBinding item4;

  public final SummaryTitleValueBinding item5;

  public final SummaryTitleValueBinding item6;

  public final SummaryTitleValueBinding item7;

  public final SummaryTitleValueBinding item8;

  public final SummaryTitleValueBinding item9;

  public final SummaryTitleValueBinding item10;

  public final SummaryTitleValueBinding item11;

  /**
   * titleText is declared between item11 and item12, not before the items, and the constructor
   * keeps the same order.
   */
  public final DiscountFontTextView titleText;

  public final SummaryTitleValueBinding item12;

  /**
   * Twelve same-typed child bindings are matched by position. Passing titleText anywhere other
   * than between item11 and item12 fails to compile, but swapping two items would silently bind
   * them to the wrong cells.
   */
  protected ItemGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryTitleValueBinding item1, SummaryTitleValueBinding item2,
      SummaryTitleValueBinding item3, SummaryTitleValueBinding item4,
      SummaryTitleValueBinding item5, SummaryTitleValueBinding item6,
      SummaryTitleValueBinding item7, SummaryTitleValueBinding item8,
      SummaryTitleValueBinding item9, SummaryTitleValueBinding item10,
      SummaryTitleValueBinding item11, DiscountFontTextView titleText,
      SummaryTitleValueBinding item12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.item10 = item10;
    this.item11 = item11;
    this.titleText = titleText;
    this.item12 = item12;
  }
}
