package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a fragment layout made of a ConstraintLayout root and one RecyclerView.
 */
public class WorldQuadeDexFragmentBindingImpl extends WorldQuadeDexFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * Starts non-zero so the binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;

    static {
        // The recycler takes slot 1; slot 0 is the root, so mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.osh_world_deposit_statement_fragment_recycler, 1);
    }

    public WorldQuadeDexFragmentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WorldQuadeDexFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The only view the parent takes is the recycler from slot 1.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as an untagged bound view later.
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit, since the layout declares no variables.
            mDirtyFlags = 1;
        }
        // Requested outside the lock so rebinding never runs under this monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply; the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
