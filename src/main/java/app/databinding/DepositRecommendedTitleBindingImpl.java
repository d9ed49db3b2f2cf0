package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only view is the root. No ids are mapped and nothing is included.
 */
public class DepositRecommendedTitleBindingImpl extends DepositRecommendedTitleBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both maps are null because only index 0 exists, taken from the root itself.
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DepositRecommendedTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1 allocates just the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since there are no variables or children.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private DepositRecommendedTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // bindings[0] is the root. A root of another type fails this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
