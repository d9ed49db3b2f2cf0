/*
 * Wraps a layout holding a single recycler list and inflates it without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class ForeignExchangeChooseAccountBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected ForeignExchangeChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * The parent is fixed to null and attachToRoot to false. So the root view gets no layout
     * parameters from a container, and the caller must add it to a view tree.
     */
    @Deprecated
    public static ForeignExchangeChooseAccountBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<ForeignExchangeChooseAccountBinding>inflateInternal(inflater, R.layout.foreign_exchange_wizard_choose_account_layout, null, false, component);
    }

    public static ForeignExchangeChooseAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
