/*
 * Binds a layout whose one referenced view is a linear container. inflate passes the default
 * binding component to inflateWithComponent, which inflates the layout with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class PopUpLinkLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected PopUpLinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    // Base setup comes before the container is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @Deprecated
  public static PopUpLinkLayoutBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // The caller must add the detached root to a hierarchy.
    return ViewDataBinding.<PopUpLinkLayoutBinding>inflateInternal(inflater, R.layout.pop_up_link_layout, null, false, component);
  }

  public static PopUpLinkLayoutBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
