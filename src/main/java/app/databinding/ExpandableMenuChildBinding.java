/*
 * Binds the child row of an expandable menu, whose only exposed view is a title text, and inflates
 * that fixed layout against a caller-given parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ExpandableMenuChildBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  protected ExpandableMenuChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @Deprecated
  public static ExpandableMenuChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ExpandableMenuChildBinding>inflateInternal(inflater, R.layout.expandable_menu_worlds_child_holder, root, attachToRoot, component);
  }

  /**
   * Fetches DataBindingUtil's default component on each call and forwards it, with root and
   * attachToRoot unchanged, to the deprecated overload.
   */
  public static ExpandableMenuChildBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
