package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding whose only id view is the recycler list at slot 1.
 */
public class ImmediateLoanPurposeBindingImpl extends ImmediateLoanPurposeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_purpose_recyclerview, 1);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1;

    public ImmediateLoanPurposeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImmediateLoanPurposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) inBindings[1]
        );
        this.mboundView0 = (LinearLayout) inBindings[0];
        // Clears the root tag once it is captured, before setRootTag(root) registers the binding with its
        // root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag so the first pass is pending.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings() runs once.
            return mDirtyFlags != 0;
        }
    }
}
