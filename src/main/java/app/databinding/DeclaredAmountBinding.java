/*
 * Binds a four-column amount row to its views. The constructor maps the root and four views
 * matched by id into a five-slot array and passes all five slots to the superclass. The root is
 * reached through the inherited amountLayout field. The dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DeclaredAmountBinding extends DeclarationAmountsExpandHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.type_title, 1);
        sViewsWithIds.put(R.id.declared_amount, 2);
        sViewsWithIds.put(R.id.real_amount, 3);
        sViewsWithIds.put(R.id.difference, 4);
    }

    /**
     * -1 marks every bit dirty, so the binding reports pending bindings before its first pass.
     */
    private long dirtyFlags = -1;
    public DeclaredAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeclaredAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root ConstraintLayout, goes to the superclass together with the four id
        // slots, in the order 2, 4, 0, 3, 1.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );
        // Uses the inherited field because this class keeps no root field of its own.
        this.amountLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No variables exist, so this only clears the flag.
                dirtyFlags = 0x0L;
        }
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
            // Only bit 0x1 is used; any nonzero value counts as pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
