/*
 * Binding for the layout named as a load-more row. It exposes no views of its own and serves to
 * inflate that layout and hand back its root through the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class LoadMoreBinding extends ViewDataBinding {

    /**
     * There are no view fields, so only the base binding state is set.
     */
    protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Deprecated
    public static LoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal
                (inflater, R.layout.actions_status_main_fragment_recycler_load_more_layout, root, attachToRoot, component);
    }

    public static LoadMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component; with attachToRoot true the row is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
