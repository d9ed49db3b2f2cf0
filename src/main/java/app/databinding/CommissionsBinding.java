/*
 * Gives typed access to the ten id-bearing views under a ConstraintLayout root and hands them to
 * OpenForeignAccountBinding's fields. The public constructor has mapBindings walk the inflated
 * tree into an eleven-slot array. The private constructor casts each slot into the superclass
 * parameters and keeps slot 0 as mboundView0. invalidateAll sets a dirty bit and requests a
 * rebind, hasPendingBindings reports that bit, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.view.View;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CommissionsBinding extends OpenForeignAccountBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only this first id comes from the Firebase library's R class; the rest use the app's own
        // R, written out in full because the import is the library one.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.instructions, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.comission_title, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.comissions, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.comissions_link, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.open_foreign_interests_layout, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.open_foreign_interests_title, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.open_foreign_interests_link, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.alert_icon, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.alert_text, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CommissionsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 11 slots: ten mapped ids, the highest index being 10, plus slot 0 for the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CommissionsBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Order follows the superclass parameters: the alert views in slots 9 and 10 come first,
        // and the icon in slot 1 follows the comission views; each cast must match the inflated
        // view class.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[9],
                (DiscountFontTextView) bindings[10],
                (DiscountFontTextView) bindings[3],
                (DiscountFontTextView) bindings[4],
                (DiscountFontTextView) bindings[5],
                (android.widget.ImageView) bindings[1],
                (DiscountFontTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (DiscountFontTextView) bindings[8],
                (DiscountFontTextView) bindings[7]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty bit set, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings; the flag is set first under the lock so
        // that run sees it.
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag without writing to any view, since nothing in this layout is bound
            // to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
