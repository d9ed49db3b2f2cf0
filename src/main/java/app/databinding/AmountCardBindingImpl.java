/*
 * Concrete binding for an amount card layout that has no bound variables. The constructor gathers
 * the card's four views into an array and hands them to the parent binding's fields. The remaining
 * methods only track whether a rebind is pending, since executeBindings has no expressions to
 * evaluate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountCardBindingImpl extends GuaranteesViewHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots. Slot 0 is kept for the root card, so these ids take slots 1 to
     * 3 and mapBindings is asked for 4 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(com.google.firebase.R.id.text, 2);
        sViewsWithIds.put(R.id.amount, 3);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public AmountCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AmountCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        // The root card came from slot 0; its tag is cleared, then setRootTag ties the root view
        // to this binding.
        this.amountCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Clearing the flags is the whole rebind. Once this runs, hasPendingBindings returns false
     * until invalidateAll sets bit 1 again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
