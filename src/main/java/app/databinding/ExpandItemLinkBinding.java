/*
 * Wraps the expand_item_link_view layout in a binding whose single field, linkText, is set by the
 * protected constructor. Both inflate methods inflate with no parent and detached, using either a
 * caller-supplied DataBindingComponent or the registered default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExpandItemLinkBinding extends ViewDataBinding {
  public final DiscountFontTextView linkText;

  protected ExpandItemLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linkText = linkText;
  }

  public static ExpandItemLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandItemLinkBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ExpandItemLinkBinding>inflateInternal(inflater, R.layout.expand_item_link_view, null, false, component);
  }
}
