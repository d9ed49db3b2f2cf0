/*
 * Binds an amount-entry item layout with no data expressions to the view fields declared by
 * InstantLoanFirstStepChooseAmountItemLayoutBinding. Views are resolved by id into six slots.
 * Slots 1 to 5 go to the parent constructor, and slot 0, the root FrameLayout, is kept in this
 * class. After construction the binding only keeps a dirty bit, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountInsertItemBinding extends InstantLoanFirstStepChooseAmountItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountInsertItem, 1);
        sViewsWithIds.put(R.id.amountRelativeLayout, 2);
        sViewsWithIds.put(R.id.chosenAmount, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.amountLabel, 5);
    }

    /**
     * The root view from slot 0. The parent constructor does not receive it, so this class keeps
     * its own reference.
     */
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public AmountInsertItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for six slots: the root plus the five ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AmountInsertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag once the view has been resolved into its slot; setRootTag
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the instance lock, then requests a rebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true after construction until executeBindings resets the flag to 0.
     */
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
