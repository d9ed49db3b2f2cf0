/*
 * Binds a wheel picker entry whose only view is pickerText. inflate takes a parent and an attach
 * flag and passes them, with the default binding component, to inflateWithComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WheelPickerHolderBinding extends ViewDataBinding {
  public final DiscountFontTextView pickerText;

  protected WheelPickerHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView pickerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerText = pickerText;
  }

  @Deprecated
  public static WheelPickerHolderBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // Passing the picker's parent with attachToRoot false lets the inflater build matching layout
    // params but leaves attachment to the caller, as a RecyclerView holder requires.
    return ViewDataBinding.inflateInternal(inflater, R.layout.wheel_picker_holder, root, attachToRoot, bindingComponent);
  }

  public static WheelPickerHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
