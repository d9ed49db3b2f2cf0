/*
 * Connects a layout with two text views, one for a name and one for a number, to its binding.
 * mapBindings places the root and both views in a three-slot array by the ids registered in the
 * static block. The private constructor passes slots 1 and 2 to the superclass. Rebinding needs no
 * view work, so the dirty flag only moves between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NameNumberBinding extends BankHolderBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Guarded by the object's monitor, since invalidateAll and executeBindings may run on
     * different threads.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public NameNumberBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Size 3 covers the root and the two ids mapped below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, NameNumberBinding.sIncludes, NameNumberBinding.sViewsWithIds));
    }

    private NameNumberBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 1 (name) then slot 2 (number), in the same order as the ids are registered.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[1], (DiscountFontTextView)bindings[2]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        // Frees the root's tag after mapping, before setRootTag puts this binding there.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, this only marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.name, 1);
        NameNumberBinding.sViewsWithIds.put(R.id.number, 2);
    }
}
