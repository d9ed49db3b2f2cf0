/*
 * Binds the check status row. mapBindings fills a 5-slot array with the root at slot 0 and four
 * views found by id at slots 1 to 4, and the private constructor casts them into the superclass
 * fields. There are no includes and no bound variables, so the only state is one dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckStatusBinding extends UncancellableCheckItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.check_number, 1);
        sViewsWithIds.put(R.id.check_status_layout, 2);
        sViewsWithIds.put(R.id.check_status_icon, 3);
        sViewsWithIds.put(R.id.check_status, 4);
    }

    // members
    private long mDirtyFlags = -1L;

    public CheckStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock ends the pending state. There is nothing else to
            // bind.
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
            // This replaces the initial -1 with one nonzero bit, which hasPendingBindings reports
            // until the next executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CheckStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields fits the absence of bound variables. Per the id table, bindings[4] is
        // check_status and bindings[3] is check_status_icon.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[2]);

        // The root's mapping tag is cleared, then the root is tagged with this binding, and
        // invalidateAll schedules the first bind.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
