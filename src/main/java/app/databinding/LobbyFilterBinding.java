/*
 * Inflates the lobby filter layout and exposes its one LinearLayout, so callers reach it without a
 * view lookup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class LobbyFilterBinding extends ViewDataBinding {

    public final LinearLayout filterLayout;

    /**
     * Stores the single view as given, without a null check.
     */
    protected LobbyFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout filterLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterLayout = filterLayout;
    }

    @Deprecated
    public static LobbyFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The explicit component is passed through to inflateInternal together with the
        // lobby_filter_layout resource.
        return inflateInternal
                (inflater, R.layout.lobby_filter_layout, root, attachToRoot, component);
    }

    public static LobbyFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
