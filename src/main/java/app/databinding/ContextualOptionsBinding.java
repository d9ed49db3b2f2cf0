/*
 * Wraps a contextual-options layout whose only named view is a LinearLayout container, inflated
 * from R.layout.contextual_options_controller. The three-argument inflate supplies the default
 * binding component, and the deprecated overload does the inflation through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class ContextualOptionsBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected ContextualOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static ContextualOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload rather than inflating directly, so both entry points
    // share one inflation path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContextualOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.contextual_options_controller, root, attachToRoot, component);
  }
}
