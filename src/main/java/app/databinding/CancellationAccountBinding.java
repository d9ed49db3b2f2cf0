/*
 * Binds the check-cancellation account row layout to the fields of
 * CheckCancellationAccountItemBinding. mapBindings walks the inflated root and fills a seven-slot
 * array: slot 0 gets the root ConstraintLayout and slots 1 to 6 get the views listed in
 * sViewsWithIds. The private constructor then passes slots 3, 2, 5, 4, 6 and 1, in that order, to
 * the parent. The dirty flag is the only state: invalidateAll sets it on construction,
 * hasPendingBindings reads it, and executeBindings zeroes it without changing any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class CancellationAccountBinding extends CheckCancellationAccountItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 1);
        sViewsWithIds.put(R.id.check_cancellation_account_num_text, 2);
        sViewsWithIds.put(R.id.check_cancellation_account_num, 3);
        sViewsWithIds.put(R.id.check_cancellation_bank_name, 4);
        sViewsWithIds.put(R.id.check_cancellation_bank_branch, 5);
        sViewsWithIds.put(R.id.check_cancellation_checkbox_ico, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public CancellationAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is one more than the highest slot in sViewsWithIds, here 6, so every mapped
        // view has a place in the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CancellationAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag the root carried from the layout; setRootTag then ties the root view back
        // to this binding object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
