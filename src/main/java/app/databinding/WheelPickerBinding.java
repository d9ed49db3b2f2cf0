package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a step that holds one wheel picker.
 */
public abstract class WheelPickerBinding extends ViewDataBinding {
  @NonNull
  public final WheelPickerView picker;

  protected WheelPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelPickerView picker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picker = picker;
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WheelPickerBinding>inflateInternal(inflater, R.layout.instant_loan_second_step, root, attachToRoot, component);
  }

  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
