/*
 * Binds a layout whose only exposed view is a RecyclerView. The shorter inflate supplies the
 * default binding component to the longer one, which inflates the layout resource with the
 * caller's root and attach flag. When a fragment uses this binding, attachToRoot is normally
 * false, because the fragment manager adds the returned view to the container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class WorldQuadeDexFragmentBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected WorldQuadeDexFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static WorldQuadeDexFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorldQuadeDexFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.osh_world_deposit_statement_fragment_layout, root, attachToRoot, component);
  }
}
