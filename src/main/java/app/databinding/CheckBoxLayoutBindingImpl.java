/*
 * Gives typed access to the six id-bearing views under a ConstraintLayout root. The public
 * constructor has mapBindings fill a seven-slot array from the inflated tree. The private
 * constructor casts the slots into the superclass fields. A dirty flag marks when a rebind is due,
 * and a rebind only clears that flag because no data is bound to any view.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckBoxLayoutBindingImpl extends CheckBoxLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.checkBoxFrame, 1);
        sViewsWithIds.put(R.id.check_box_text, 2);
        sViewsWithIds.put(R.id.check_box, 3);
        sViewsWithIds.put(R.id.errorMessageLayout, 4);
        // This id comes from the Firebase library's R class, not the app's, so slot 5 is filled
        // only if the layout's view carries that id.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(R.id.illegalInputMessage, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CheckBoxLayoutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // 7 is the six mapped ids plus slot 0, which mapBindings fills with the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CheckBoxLayoutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order (3, 1, 2, 4, 5, 6);
        // a cast that does not match the inflated view class throws here.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.ImageView) bindings[3],
                (android.widget.LinearLayout) bindings[1],
                (DiscountFontTextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[4],
                (android.widget.ImageView) bindings[5],
                (DiscountFontTextView) bindings[6]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses, so the value is assigned rather than
            // combined.
            mDirtyFlags = 0x1L;
        }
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
            // Only resets the flag: with no bound expressions there are no views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
