/*
 * Binds wheel_picker_view_layout, exposing its RecyclerView, and inflates it into a parent chosen
 * by the caller. inflate supplies the default binding component and delegates to inflateWithGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class PickerBinding extends ViewDataBinding {
  /**
   * The RecyclerView gets its adapter and layout manager from the caller, not from this binding.
   */
  public final RecyclerView pickerList;

  protected PickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView pickerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerList = pickerList;
  }

  @Deprecated
  public static PickerBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<PickerBinding>inflateInternal(inflater, R.layout.wheel_picker_view_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * With attachToRoot true the view joins root at once; with false, root only shapes its layout
   * parameters.
   */
  public static PickerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
