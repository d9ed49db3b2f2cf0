/*
 * Wraps the checks_to_cancel_selection_layout layout, whose one named view is a RecyclerView, and
 * always inflates it without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class ChecksCancelSelectionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView itemsList;

    protected ChecksCancelSelectionBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull RecyclerView itemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsList = itemsList;
    }

    @NonNull
    @Deprecated
    public static ChecksCancelSelectionBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false attachToRoot mean the view comes back detached. Layout attributes on
        // its top element are ignored, so the parent that later receives getRoot() applies its own
        // default layout parameters.
        return ViewDataBinding.<ChecksCancelSelectionBinding>inflateInternal(inflater, R.layout.checks_to_cancel_selection_layout, null, false, component);
    }

    @NonNull
    public static ChecksCancelSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, which is null unless one was installed.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
