/*
 * Wraps a list-item layout with two text views, a title and a value, in a binding object. The
 * three-argument inflate supplies the default binding component, and the four-argument form has
 * the library inflate the layout and construct the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckCancellationItemBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView valueText;

  /**
   * Stores both text views in final fields after the base class has recorded the root.
   */
  protected CheckCancellationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public static CheckCancellationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Convenience overload; the default component is null unless one was set globally.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckCancellationItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // For list rows, attachToParent is normally false so the caller's container can attach the row
    // itself.
    return ViewDataBinding.<CheckCancellationItemBinding>inflateInternal(inflater, R.layout.check_cancellation_wizard_single_check_step1_list_item_layout, parent, attachToParent, component);
  }
}
