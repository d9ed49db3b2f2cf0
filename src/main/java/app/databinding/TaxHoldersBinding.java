/*
 * Builds a layout holding two included tax_holder layouts, each with its own child binding, and
 * keeps the three in step. The include table makes mapBindings return the child bindings in slots
 * 1 and 2; the constructor registers them as contained, and invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag first and then on firstItem and secondItem.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TaxHoldersBinding
        extends app.databinding.TaxesStepBinding {
    /**
     * The table has three entries, one per slot; setIncludes at index 0 says both includes sit
     * directly under the root view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final android.util.SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[] {"tax_holder", "tax_holder"},
            new int[] {1, 2},
            new int[] {com.ideomobile.DiscountBusiness.R.layout.tax_holder, com.ideomobile.DiscountBusiness.R.layout.tax_holder});
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TaxHoldersBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TaxHoldersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields, which puts the invalidate-all bit at 0x4, above bits
        // 0x1 and 0x2.
        super(bindingComponent, root, 2
            , (app.databinding.ImageLabelRowBinding) bindings[1]
            , (app.databinding.ImageLabelRowBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering each child links it to this binding as its container, so it follows this
        // binding's rebinds.
        setContainedBinding(firstItem);
        setContainedBinding(secondItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        // Pending work in either child counts as pending for the whole layout.
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(firstItem);
        ViewDataBinding.executeBindingsOn(secondItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
