/*
 * Maps the inflated branch-list layout onto the view fields of BranchSelectionForeignBinding and
 * keeps one dirty flag for it. The public constructor asks ViewDataBinding.mapBindings for a
 * five-slot array: the root plus four id-tagged views. The private constructor hands those slots
 * to the parent in the parent's own parameter order. invalidateAll sets the flag and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings only clears it, since nothing here
 * writes values into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class BranchesListBinding extends BranchSelectionForeignBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the array slot that mapBindings fills with that view; slot 0 holds the
        // root, so the numbers start at 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.noBranches, 2);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 3);
        sViewsWithIds.put(R.id.textNoBranches, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public BranchesListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BranchesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the parent's count of observed local fields. Each cast must match the real view
        // type in the layout, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
