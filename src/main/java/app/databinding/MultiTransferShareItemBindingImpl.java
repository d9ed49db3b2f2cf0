package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a beneficiary row: name, account number, amount, a share icon and an end guideline.
 * It has no bound variables.
 */
public class MultiTransferShareItemBindingImpl extends MultiTransferShareItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The guideline takes a slot like any other view, so slots 1 to 5 cover five views.
        sViewsWithIds.put(R.id.guideline_end, 1);
        sViewsWithIds.put(R.id.beneficiary_name, 2);
        sViewsWithIds.put(R.id.beneficiary_account_number, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.share_icon, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MultiTransferShareItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five mapped ids. This count must match the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MultiTransferShareItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slots run 4, 3, 2, 1,
        // 5 rather than in order. Amount uses a different text view type than the other two, and a
        // mismatch fails the cast only at run time.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag once mapping is done.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Forces an initial rebind request even though executeBindings binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes and reads of the flags hold the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the all-ones initial value and 0x1 count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
