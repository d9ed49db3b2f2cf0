/*
 * Holds final references to a title-and-amount block: a row layout, two dividers, and a footer
 * that repeats the title-and-amount pair. The class is abstract and declares no inflate factory,
 * so an instance comes only through a concrete subclass. Its constructor passes the base arguments
 * to ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DiscountAmountsBinding extends ViewDataBinding {

  public final ConstraintLayout container;

  public final DiscountFontTextView titleText;

  public final DiscountAmountTextView amountText;

  public final LinearLayout rowLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView footerTitleText;

  public final DiscountAmountTextView footerAmountText;

  /**
   * Same-typed pairs sit side by side in the argument list: the two ConstraintLayouts, both title
   * texts, both amount texts and both dividers. Swapping one pair compiles but moves header views
   * into footer fields.
   */
  protected DiscountAmountsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, DiscountFontTextView titleText,
      DiscountAmountTextView amountText, LinearLayout rowLayout, View dividerTop,
      View dividerBottom, ConstraintLayout footerLayout, DiscountFontTextView footerTitleText,
      DiscountAmountTextView footerAmountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.amountText = amountText;
    this.rowLayout = rowLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.footerLayout = footerLayout;
    this.footerTitleText = footerTitleText;
    this.footerAmountText = footerAmountText;
  }
}
