/*
 * Wraps a small layout of a linear root container and one price text, so callers can set the text
 * without a view lookup. inflate passes the default binding component to inflateWithComponent,
 * which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CommissionPopupItemBinding extends ViewDataBinding {
  public final DiscountFontTextView priceText;

  public final LinearLayout rootLayout;

  protected CommissionPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DiscountFontTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.priceText = priceText;
  }

  @Deprecated
  public static CommissionPopupItemBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // With no parent, the width and height declared on the layout's root are not applied; the
    // caller adds the view with its own parameters.
    return ViewDataBinding.<CommissionPopupItemBinding>inflateInternal(inflater, R.layout.commission_popup_item, null, false, component);
  }

  public static CommissionPopupItemBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
