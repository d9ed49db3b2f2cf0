/*
 * Binds the checkbook_order_select_amount_step layout, whose named views are a WheelPickerView and
 * a ConstraintLayout, to final fields. Unlike the bindings that take a parent, inflate here
 * accepts only the inflater and always inflates without one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.wheel_picker_view.WheelPickerView;

public abstract class CheckbookAmountStepBinding extends ViewDataBinding {

    @NonNull
    public final WheelPickerView wheelPicker;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Both views are stored once; wheelPicker and rootLayout differ in type, so they cannot be
     * swapped by mistake.
     */
    protected CheckbookAmountStepBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull WheelPickerView wheelPicker,
        @NonNull ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelPicker = wheelPicker;
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Deprecated
    public static CheckbookAmountStepBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Root is always null and attachToRoot false, so the new view stays unattached and layout
        // parameters on its top element are dropped; the caller has to add getRoot() to a
        // container itself.
        return ViewDataBinding.<CheckbookAmountStepBinding>inflateInternal(inflater, R.layout.checkbook_order_select_amount_step, null, false, component);
    }

    @NonNull
    public static CheckbookAmountStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Adds the default binding component and otherwise behaves like inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
