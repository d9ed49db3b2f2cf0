/*
 * Binds a layout whose only named view is a RecyclerView, kept as a final field. Inflation starts
 * at the three-argument inflate, which supplies DataBindingUtil's default component, and passes to
 * the four-argument overload, which calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class RecyclerViewLayoutBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  protected RecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  @Deprecated
  public static RecyclerViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the view is added to root; with false it is returned unattached but
    // takes its layout parameters from root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_view_layout, root, attachToRoot, component);
  }

  public static RecyclerViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
