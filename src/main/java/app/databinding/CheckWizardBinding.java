/*
 * Turns a layout of five buttons and an overlay frame into typed references for the superclass,
 * with its root held here. Slot 0 is the root and slots 1 to 6 come from the id map, in a
 * seven-slot array. Because nothing is bound, the rebind that the constructor requests through
 * invalidateAll only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CheckWizardBinding extends ButtonFrameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkWizardBookButton, 1);
        sViewsWithIds.put(R.id.instantLoanButton, 2);
        sViewsWithIds.put(R.id.salaryTransferButton, 3);
        sViewsWithIds.put(R.id.multiTransferButton, 4);
        sViewsWithIds.put(R.id.check_deposit, 5);
        sViewsWithIds.put(R.id.mainOverlayFrame, 6);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CheckWizardBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 plus the six ids mapped to 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CheckWizardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass parameters: the deposit button (slot 5) goes first
        // and the overlay frame (slot 6) fourth. Each cast throws ClassCastException if the
        // inflated view has another type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[3]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Clears the flag so hasPendingBindings turns false; it updates no view because no expression
     * feeds this layout.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
