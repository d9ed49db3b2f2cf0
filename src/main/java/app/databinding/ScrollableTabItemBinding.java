/*
 * Binds a tab item's label text and a plain view named as its indicator. inflateWithParent adds
 * the default binding component and calls inflateWithParentAndComponent, which inflates the layout
 * against the given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ScrollableTabItemBinding extends ViewDataBinding {
  public final View indicatorView;

  public final DiscountFontTextView labelText;

  protected ScrollableTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView labelText, View indicatorView) {
    // The superclass receives the component, the root and the field count before the two views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.indicatorView = indicatorView;
  }

  public static ScrollableTabItemBinding inflateWithParent(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollableTabItemBinding inflateWithParentAndComponent(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object component) {
    // parent supplies layout parameters; attachToParent decides whether the item is added to it
    // now or later by the caller.
    return ViewDataBinding.<ScrollableTabItemBinding>inflateInternal(inflater, R.layout.scrollable_tab_item_layout, parent, attachToParent, component);
  }
}
