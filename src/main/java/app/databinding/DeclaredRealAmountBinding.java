/*
 * Binds a layout with a constraint-layout root and four child views, which the superclass receives
 * as typed references. The public constructor maps the view tree into five slots. The private one
 * casts those slots and passes them to the superclass, marks the root, then asks for a first
 * binding pass. One dirty bit in mDirtyFlags is set by invalidateAll, cleared by executeBindings
 * and read by hasPendingBindings, always under the instance lock. No variables are bound, so a
 * pass only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DeclaredRealAmountBinding extends LabelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array, and slot 0 is the root, so type_title
        // ends up in bindings[1] and difference in bindings[4].
        sViewsWithIds.put(R.id.type_title, 1);
        sViewsWithIds.put(R.id.declared_amount, 2);
        sViewsWithIds.put(R.id.real_amount, 3);
        sViewsWithIds.put(R.id.difference, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public DeclaredRealAmountBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is one root slot plus the four ids above; sIncludes is null because no included
        // layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeclaredRealAmountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: bindings[2]
        // (declared_amount) goes first and the root, bindings[0], goes third.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first pass is requested only after every view reference
        // is in place.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
