/*
 * Gives typed access to a recycler view and a no-results view; a subclass passes both through the
 * protected constructor, which sets up ViewDataBinding before storing them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.NoResultsView;

public abstract class RecyclerNoResultsBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NoResultsView noResultsView;

    protected RecyclerNoResultsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, NoResultsView noResultsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.noResultsView = noResultsView;
    }

}
