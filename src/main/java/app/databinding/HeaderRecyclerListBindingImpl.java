/*
 * Links an eight-slot layout (a card header, back icon, title, RecyclerView and a no-results
 * group) to fields of ActivityCreditCardNabatFrameWorkCreditBinding, without binding data values.
 * mapBindings collects the views from the root into an array by the slot numbers in sViewsWithIds.
 * The private constructor casts them into the superclass in its parameter order. A single dirty
 * flag tracks whether a binding pass is pending: invalidateAll raises it, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HeaderRecyclerListBindingImpl extends ActivityCreditCardNabatFrameWorkCreditBinding {


    /**
     * No included layouts need resolving.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root; ids take slots 1 to 7, for example recycle_view maps to 4, which becomes
     * the RecyclerView argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.back_arrow_icon, 2);
        // The title id comes from the com.google.firebase R class rather than the app's own. The
        // mapping finds the view only if that integer equals the id set on the title view in the
        // inflated layout.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.recycle_view, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.no_results_layout, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.no_result_image, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.no_result_text, 7);
    }

    public HeaderRecyclerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals the root slot plus seven ids, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderRecyclerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root ConstraintLayout) is passed third and slot 3 (the title) last, because
        // the order follows the superclass constructor. The 0 disables observable-field tracking.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        // Clears the tag on the superclass's contentLayout view once mapping no longer needs it.
        this.contentLayout.setTag(null);
        // Attaches this binding to the root so it can be retrieved from the view.
        setRootTag(root);
        // Requests the first binding pass after all fields exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this object's lock, like every other access to mDirtyFlags.
        synchronized(this) {
                // The single bit 1 marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always reports success and never stores the argument.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag; no view values are set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
