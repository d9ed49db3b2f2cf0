/*
 * Inflates a layout with no named views, so the binding carries only its root view. The
 * three-argument inflate supplies DataBindingUtil's default component and forwards to the
 * four-argument overload, which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class SearchByCheckAccountBinding extends ViewDataBinding {
  protected SearchByCheckAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static SearchByCheckAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding has no view fields, so child views are reached through getRoot().
    return ViewDataBinding.inflateInternal(inflater, R.layout.search_by_check_account_layout, root, attachToRoot, component);
  }

  public static SearchByCheckAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
