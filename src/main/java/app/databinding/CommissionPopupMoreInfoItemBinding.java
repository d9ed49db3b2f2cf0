/*
 * Holds the title text, container and value text of one more-info row in a commission popup. Both
 * inflate overloads build it without a parent. The plain one fetches DataBindingUtil's default
 * component, and the deprecated one inflates commission_popup_more_info_item with a null root and
 * attachToRoot false before casting.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CommissionPopupMoreInfoItemBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final LinearLayout container;

  public final DiscountFontTextView valueText;

  protected CommissionPopupMoreInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, LinearLayout container,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.valueText = valueText;
  }

  @Deprecated
  public static CommissionPopupMoreInfoItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // The caller owns the detached root view and must add it to a parent before it can be shown.
    return (CommissionPopupMoreInfoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commission_popup_more_info_item, null, false, component);
  }

  public static CommissionPopupMoreInfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
