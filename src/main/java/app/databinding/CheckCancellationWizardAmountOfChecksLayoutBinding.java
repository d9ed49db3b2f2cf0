package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;

/**
 * Binding for a wheel picker inside a ConstraintLayout. It has no inflate helpers, so only
 * subclasses construct it.
 */
public abstract class CheckCancellationWizardAmountOfChecksLayoutBinding  extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final WheelPickerView wheelPicker;

  /**
   * The picker comes before the root layout in this signature, which is the reverse of the field
   * order.
   */
  protected CheckCancellationWizardAmountOfChecksLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelPickerView wheelPicker, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wheelPicker = wheelPicker;
    this.rootLayout = rootLayout;
  }
}
