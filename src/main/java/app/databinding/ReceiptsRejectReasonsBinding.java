/*
 * Binds a reject-reasons layout that has no data expressions: a LinearLayout root holding one
 * RecyclerView. The public constructor resolves two slots by id; slot 1 goes to the
 * RejectReasonsBinding constructor and slot 0 is kept here as the root. Afterwards the class only
 * tracks one dirty bit, which invalidateAll sets to 0x1 and executeBindings resets to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ReceiptsRejectReasonsBinding extends RejectReasonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is the only id mapped, into slot 1.
        sViewsWithIds.put(R.id.foreign_receipts_reject_reasons_recyclerview, 1);
    }

    /**
     * The root from slot 0; the parent constructor is not given it, so it is kept here and its tag
     * is cleared.
     */
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ReceiptsRejectReasonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: the root and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReceiptsRejectReasonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and requests a rebind after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // no binding expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
