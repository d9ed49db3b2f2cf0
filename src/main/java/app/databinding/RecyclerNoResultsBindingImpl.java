package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.NoResultsView;

public class RecyclerNoResultsBindingImpl extends RecyclerNoResultsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deposits_recycle_view, 1);
        sViewsWithIds.put(R.id.no_results, 2);
    }

    /**
     * Starts at -1 so the binding reports pending work until first executed.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public RecyclerNoResultsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root at 0, the list at 1 and the no-results view at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerNoResultsBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The list and the no-results view go to the superclass in index order; both casts must
        // match the layout's view types.
        super(dataBindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (NoResultsView) bindings[2]
            );
        // The root is held here and its tag cleared so it is not re-bound.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
