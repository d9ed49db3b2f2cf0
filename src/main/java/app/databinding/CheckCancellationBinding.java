/*
 * Wraps an inflated check-cancellation layout. The public constructor finds the root and fifteen
 * id-tagged views in one mapping pass. It hands the fifteen to the superclass constructor in that
 * constructor's parameter order and keeps the root as rootLayout. No variables or expressions are
 * bound, so the three overrides only manage one pending-rebind flag under the instance lock:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class CheckCancellationBinding extends CheckCancellationSelectBankBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so these ids fill slots 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll. Afterwards only 0x1 or 0 is ever written.
     */
    private  long mDirtyFlags = -1L;
    
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_cancellation_discount_bank_container, 1);
        sViewsWithIds.put(R.id.shadow, 2);
        sViewsWithIds.put(R.id.check_cancellation_check_ico, 3);
        sViewsWithIds.put(R.id.check_cancellation_discount_bank, 4);
        sViewsWithIds.put(R.id.check_cancellation_account_num, 5);
        sViewsWithIds.put(R.id.check_cancellation_checkbox1_ico, 6);
        sViewsWithIds.put(R.id.check_cancellation_other_bank_container, 7);
        sViewsWithIds.put(R.id.shadow2, 8);
        sViewsWithIds.put(R.id.check_cancellation_bank_ico, 9);
        sViewsWithIds.put(R.id.check_cancellation_other_bank_title, 10);
        sViewsWithIds.put(R.id.check_cancellation_one_other_bank_container, 11);
        sViewsWithIds.put(R.id.check_cancellation_other_bank_account_num, 12);
        sViewsWithIds.put(R.id.check_cancellation_other_bank_name, 13);
        sViewsWithIds.put(R.id.check_cancellation_other_bank_address, 14);
        sViewsWithIds.put(R.id.check_cancellation_checkbox2_ico, 15);
    }

    public CheckCancellationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 16 is the highest slot, 15, plus one for the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }
    private CheckCancellationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass constructor's parameter order, not slot order. The casts only
        // catch a wrong view type, so swapping two TextView slots such as 5 and 4 would compile
        // and attach the wrong views. The 0 is the count of observable fields, so no change
        // listeners are set up.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[2]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root view once its slot is filled; setRootTag below then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules a pass over this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings and the
        // reset in executeBindings. requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending; no child bindings are
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only marks the binding clean, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
