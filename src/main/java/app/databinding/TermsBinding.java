/*
 * Gives typed access to seven id-bearing views under a LinearLayout root through
 * CashWithoutCardBinding's fields. mapBindings fills an eight-slot array, and the private
 * constructor casts the slots, root included, into the superclass parameters. A dirty flag tracks
 * whether a rebind is due, and a rebind only clears it.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TermsBinding extends CashWithoutCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.headline, 1);
        sViewsWithIds.put(R.id.exitIcon, 2);
        // The icon and title ids (slots 3 and 4) come from the Firebase library's R class; the
        // others use the app's R.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 3);
        sViewsWithIds.put(com.google.firebase.R.id.title, 4);
        sViewsWithIds.put(R.id.important_info_text, 5);
        sViewsWithIds.put(R.id.terms, 6);
        sViewsWithIds.put(R.id.terms_text, 7);
    }

    public TermsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 8 is the seven mapped ids plus slot 0 for the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 5, 6 and 7 are cast to plain TextView and slot 4 to DiscountFontTextView; each cast
     * must match the view the layout inflates.
     */
    private TermsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The root (slot 0) goes to the superclass as a field, which is why the tag is later
        // cleared through buttonsLayout.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7],
                (DiscountFontTextView) bindings[4]);
        this.buttonsLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so assigning it is enough to mark the whole binding dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
