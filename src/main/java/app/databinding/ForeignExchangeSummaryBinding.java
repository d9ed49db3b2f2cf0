/*
 * Gives typed access to a currency exchange summary screen: header, label and value texts, an
 * included table-rows binding, amount, rate and total views, a scroll view, a divider, a card
 * panel and a note. inflate fills in the default binding component and passes on to
 * inflateWithComponent, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds the views of the foreign_exchange_wizard_summery_layout layout. summaryCard is an included
 * TableRowsBinding, not a CardView; the CardView is summaryPanel.
 */
public abstract class ForeignExchangeSummaryBinding extends ViewDataBinding {
  public final DiscountFontTextView summaryHeader;

  public final DiscountFontTextView summaryLabel;

  public final DiscountFontTextView summaryValueText;

  public final TableRowsBinding summaryCard;

  /**
   * summaryAmount and summaryTotal are both DiscountAmountTextView, so their constructor arguments
   * can be swapped without a compile error.
   */
  public final DiscountAmountTextView summaryAmount;

  public final DiscountFontTextView summaryRate;

  public final ScrollView summaryScroll;

  public final DiscountAmountTextView summaryTotal;

  public final DiscountFontTextView summaryFooter;

  /**
   * summaryDivider is typed as a plain View, so only generic View operations apply to it.
   */
  public final View summaryDivider;

  public final CardView summaryPanel;

  public final DiscountFontTextView summaryNote;

  protected ForeignExchangeSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView summaryHeader,
      DiscountFontTextView summaryLabel, DiscountFontTextView summaryValueText,
      TableRowsBinding summaryCard, DiscountAmountTextView summaryAmount,
      DiscountFontTextView summaryRate, ScrollView summaryScroll,
      DiscountAmountTextView summaryTotal, DiscountFontTextView summaryFooter, View summaryDivider,
      CardView summaryPanel, DiscountFontTextView summaryNote) {
    // Each argument is stored once in the field of the same name; the fields are final and are
    // never reassigned after this point.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryHeader = summaryHeader;
    this.summaryLabel = summaryLabel;
    this.summaryValueText = summaryValueText;
    this.summaryCard = summaryCard;
    this.summaryAmount = summaryAmount;
    this.summaryRate = summaryRate;
    this.summaryScroll = summaryScroll;
    this.summaryTotal = summaryTotal;
    this.summaryFooter = summaryFooter;
    this.summaryDivider = summaryDivider;
    this.summaryPanel = summaryPanel;
    this.summaryNote = summaryNote;
  }

  @Deprecated
  public static ForeignExchangeSummaryBinding inflateWithComponent(LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and false attach flag return the root unattached, so the caller places it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.foreign_exchange_wizard_summery_layout, null, false, bindingComponent);
  }

  public static ForeignExchangeSummaryBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
