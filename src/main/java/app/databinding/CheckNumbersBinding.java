/*
 * Binds a layout of two text views to the superclass fields, with no variables; its only state is
 * the dirty flags that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckNumbersBinding extends FontTextPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.check_number_1, 1);
        sViewsWithIds.put(R.id.check_number_2, 2);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1;

    public CheckNumbersBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 3 slots: the root and the two check number views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckNumbersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // check_number_1 (slot 1) is passed before check_number_2 (slot 2); swapping the casts
        // would swap them in the superclass.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        // Slot 0 is the root view that mapBindings found, kept here since the superclass is not
        // given it.
        this.mRootView = (ConstraintLayout) bindings[0];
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
            // Marks one bit dirty, then requestRebind arranges for executeBindings to run.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 is the whole rebind here, since the layout has no variables.
            mDirtyFlags = 0;
        }
    }
}
