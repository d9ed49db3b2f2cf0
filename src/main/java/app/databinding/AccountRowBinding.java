/*
 * Binds an account row layout to its views. The public constructor scans the root view once, fills
 * a six-slot array with the root and five views matched by id, hands five of them to the
 * superclass and keeps the root itself. No variables are bound, so the dirty flag is the only
 * state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AccountRowBinding extends DefinitionAccGroupHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.acc_num, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.arrow, 3);
        sViewsWithIds.put(R.id.foreign_accs, 4);
        sViewsWithIds.put(R.id.branch, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending from construction;
     * afterwards only the 0x1 bit is ever written.
     */
    private long dirtyFlags = -1;
    public AccountRowBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the array length, the root plus five ids. A view whose type does not match a
        // cast below throws ClassCastException during construction.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AccountRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: 1, 3, 5, 4, 2.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag and requests the first pass; the binding stays pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so clearing the flag is the whole pass.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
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


}
