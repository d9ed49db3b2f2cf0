/*
 * Exposes the six views of the change port layout as final fields: three Buttons, a CheckBox, a
 * LinearLayout and a RecyclerView. The short inflate overload adds the default binding component
 * and defers to the deprecated one, which inflates the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class ChangePortBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout portContainer;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button helpButton;

  /**
   * The checked state lives in the CheckBox itself and the binding keeps no copy, so read
   * agreeCheckBox.isChecked() when the value is needed.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final RecyclerView portList;

  /**
   * cancelButton, confirmButton and helpButton all share the Button type. Parameter order is the
   * only thing tying each of them to its view.
   */
  protected ChangePortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, LinearLayout portContainer, Button confirmButton, Button helpButton,
      CheckBox agreeCheckBox, RecyclerView portList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.portContainer = portContainer;
    this.confirmButton = confirmButton;
    this.helpButton = helpButton;
    this.agreeCheckBox = agreeCheckBox;
    this.portList = portList;
  }

  @NonNull
  @Deprecated
  public static ChangePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the inflated view takes its layout parameters
    // from root but is left for the caller to add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.change_port_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChangePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
