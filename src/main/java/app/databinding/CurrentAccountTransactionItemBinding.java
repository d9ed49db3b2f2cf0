/*
 * Binds a transaction row: a text label, a date label, an icon, a plain amount view and a colored
 * amount view, plus a RelativeLayout field. The field named root holds whatever RelativeLayout the
 * constructor receives, while getRoot returns the _root view given to the superclass. Inflation
 * takes only an inflater and returns a detached row built from the layout resource, using either
 * the default or a given binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CurrentAccountTransactionItemBinding extends ViewDataBinding {
  public final RelativeLayout root;

  public final DiscountColoredAmountTextView coloredAmount;

  public final DiscountAmountTextView amount;

  public final DiscountFontTextView label;

  public final ImageView icon;

  public final DiscountFontTextView dateLabel;

  protected CurrentAccountTransactionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout root, DiscountColoredAmountTextView coloredAmount,
      DiscountAmountTextView amount, DiscountFontTextView label, ImageView icon,
      DiscountFontTextView dateLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.coloredAmount = coloredAmount;
    this.amount = amount;
    this.label = label;
    this.icon = icon;
    this.dateLabel = dateLabel;
  }

  public static CurrentAccountTransactionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CurrentAccountTransactionItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is passed, so the row is not attached anywhere until a caller adds it.
    return inflateInternal(inflater, R.layout.current_account_transaction_item_layout, null, false, component);
  }
}
