/*
 * Links the views of a beneficiary row layout to the fields of its parent binding class.
 * mapBindings fills an array using the static id map, and the private constructor casts those
 * slots and hands them up. A single dirty flag records whether a rebind is pending: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without changing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public  class BeneficiaryItemBinding extends BeneficiaryHolderBinding  {

    /**
     * The -1 never survives construction, because the constructor's invalidateAll call sets it to
     * 1.
     */
    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Slots start at 1 because slot 0 is read as the root layout.
        sViewsWithIds.put(R.id.Name, 1);
        sViewsWithIds.put(R.id.beneficiaryId, 2);
        sViewsWithIds.put(R.id.bank, 3);
        sViewsWithIds.put(R.id.branch, 4);
        sViewsWithIds.put(R.id.AccountNumber, 5);
        sViewsWithIds.put(R.id.checkBox, 6);
    }

    public BeneficiaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BeneficiaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The AccountNumber view
        // from slot 5 goes first, so a moved view needs both its slot and its argument position
        // kept in step.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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

    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

}
