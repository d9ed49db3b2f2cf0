/*
 * Binds a layout holding one text view. A 2-slot array gives the root at slot 0 and the text view
 * at slot 1, and the text view goes to the superclass. No variables are bound, so invalidateAll
 * and executeBindings only set and clear one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TextOnlyBinding extends WheelAmountHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.text, 1);
    }

    // members
    private long mDirtyFlags = -1L;

    public TextOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; there are no values to push to the text view.
            mDirtyFlags = 0;

        }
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
            // Any nonzero bit keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TextOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the only view passed on. The 0 local fields means nothing is observed.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]);

        // The root's mapping tag is cleared, the root is tagged with this binding, and the first
        // bind is requested.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
