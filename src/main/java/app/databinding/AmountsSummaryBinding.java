/*
 * Holds typed references to the views of one inflated layout: three amount text views, a linear
 * container, a plain divider view and a label. Each reference is set once in the constructor and
 * is public and final.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class AmountsSummaryBinding extends ViewDataBinding {
  public final DiscountAmountTextView firstAmount;

  public final DiscountAmountTextView secondAmount;

  public final DiscountAmountTextView thirdAmount;

  public final LinearLayout amountsLayout;

  public final View bottomDivider;

  public final DiscountFontTextView totalLabel;

  protected AmountsSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountAmountTextView firstAmount, DiscountAmountTextView secondAmount,
      DiscountAmountTextView thirdAmount, LinearLayout amountsLayout, View bottomDivider,
      DiscountFontTextView totalLabel) {
    // The base class receives the root view and the count of observable local fields first, and
    // only then are the six view references copied into their fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmount = firstAmount;
    this.secondAmount = secondAmount;
    this.thirdAmount = thirdAmount;
    this.amountsLayout = amountsLayout;
    this.bottomDivider = bottomDivider;
    this.totalLabel = totalLabel;
  }
}
