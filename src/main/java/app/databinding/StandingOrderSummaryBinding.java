/*
 * Holds typed references to a summary layout: title, subtitle and value texts, an amount text of a
 * separate custom type, and a linear container. Callers use inflateWithParent, which takes the
 * default binding component and forwards to inflateWithParentAndComponent. That method inflates
 * the layout against the given parent through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StandingOrderSummaryBinding extends ViewDataBinding {
  public final DiscountAmountTextView amountText;

  public final DiscountFontTextView subtitleText;

  public final LinearLayout summaryLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  protected StandingOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText, LinearLayout summaryLayout, DiscountAmountTextView amountText) {
    // Base setup runs first, then the five view references are stored; they are final and cannot
    // be reassigned later.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.summaryLayout = summaryLayout;
    this.amountText = amountText;
  }

  @Deprecated
  public static StandingOrderSummaryBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // When attachToParent is true, the root is already in parent on return, and adding it again
    // throws IllegalStateException.
    return ViewDataBinding.<StandingOrderSummaryBinding>inflateInternal(inflater, R.layout.standing_order_transfer_holder_summary, parent, attachToParent, component);
  }

  public static StandingOrderSummaryBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
