/*
 * Exposes the RecyclerView of a definitions lobby layout and creates a binding of this type from
 * it. The short inflate fills in the default binding component and hands off to the longer one,
 * which inflates the layout and casts the resulting binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

public abstract class DefinitionsLobbyBinding extends ViewDataBinding {

    /**
     * Assigned once from the constructor argument and never reassigned.
     */
    @NonNull
    public final RecyclerView definitionsList;

    protected DefinitionsLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView definitionsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.definitionsList = definitionsList;
    }

    @NonNull
    public static DefinitionsLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes the default component, which can be null, so callers do not have to choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DefinitionsLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // With attachToRoot true the inflated layout is added to root. The cast holds only if this
        // layout's binding is a subclass of this type.
        return (DefinitionsLobbyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_definitions_lobby, root, attachToRoot, bindingComponent);
    }
}
