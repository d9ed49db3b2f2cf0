/*
 * Groups seven slots and a subtitle text. Each slot is a SummaryTitleValueBinding rather than a
 * view, so its inner views are reached through that nested binding. The constructor stores all
 * eight references once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SevenItemSlotsBinding extends ViewDataBinding {
  public final SummaryTitleValueBinding fifthItem;

  public final SummaryTitleValueBinding firstItem;

  public final SummaryTitleValueBinding fourthItem;

  public final SummaryTitleValueBinding secondItem;

  public final SummaryTitleValueBinding seventhItem;

  public final SummaryTitleValueBinding sixthItem;

  public final SummaryTitleValueBinding thirdItem;

  public final DiscountFontTextView subTitleText;

  /**
   * Slots are passed as fifth, first, fourth, second, seventh, sixth, third, matching field order
   * rather than numeric order. All seven share a type, so a misordered call compiles but binds
   * slots to the wrong names.
   */
  protected SevenItemSlotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SummaryTitleValueBinding fifthItem, SummaryTitleValueBinding firstItem,
      SummaryTitleValueBinding fourthItem, SummaryTitleValueBinding secondItem,
      SummaryTitleValueBinding seventhItem, SummaryTitleValueBinding sixthItem,
      SummaryTitleValueBinding thirdItem, DiscountFontTextView subTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.fourthItem = fourthItem;
    this.secondItem = secondItem;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
    this.subTitleText = subTitleText;
  }
}
