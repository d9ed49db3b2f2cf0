/*
 * Binds a holder with two amount text views, each paired with a label. The one-argument inflate
 * supplies the default binding component. The two-argument form inflates the layout resource
 * without a parent, so the returned view has no layout parameters from a parent until it is added
 * to a container.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ElreFenViewHolderBinding extends ViewDataBinding {
  public final DiscountAmountTextView firstAmount;

  public final DiscountFontTextView firstLabel;

  public final DiscountAmountTextView secondAmount;

  public final DiscountFontTextView secondLabel;

  protected ElreFenViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountAmountTextView firstAmount, DiscountFontTextView firstLabel,
      DiscountAmountTextView secondAmount, DiscountFontTextView secondLabel) {
    // Fields are assigned after super, so the base binding already owns the root view when callers
    // read them.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstAmount = firstAmount;
    this.firstLabel = firstLabel;
    this.secondAmount = secondAmount;
    this.secondLabel = secondLabel;
  }

  public static ElreFenViewHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ElreFenViewHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.revenue_expenses_view_holder, null, false, component);
  }
}
