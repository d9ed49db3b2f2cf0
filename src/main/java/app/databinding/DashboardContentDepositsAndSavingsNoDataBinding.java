package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Title, value and container of a single row. There is no inflate helper, so the views are
 * supplied by the constructor's caller.
 */
public abstract class DashboardContentDepositsAndSavingsNoDataBinding extends ViewDataBinding {
  public final DiscountFontTextView rowTitle;

  public final DiscountFontTextView rowValue;

  public final LinearLayout rowContainer;

  /**
   * rowTitle and rowValue share a type, so their order must not be swapped.
   */
  protected DashboardContentDepositsAndSavingsNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView rowTitle, DiscountFontTextView rowValue, LinearLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowTitle = rowTitle;
    this.rowValue = rowValue;
    this.rowContainer = rowContainer;
  }
}
