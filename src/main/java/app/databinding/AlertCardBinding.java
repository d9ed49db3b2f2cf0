/*
 * Turns an alert card layout's views into typed references held by its parent binding class; it
 * evaluates no data expressions. The static table gives each view ID a slot number. The public
 * constructor has mapBindings fill a 10-slot array from the inflated root. The private constructor
 * casts those slots into the parent's fields and keeps slot 0 as the local root layout. The only
 * binding state is one dirty flag, set on construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AlertCardBinding extends DepositsInnerScreenViewHolderBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the mapped IDs start at 1, and 9 is the highest
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.options, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.currentValue, 5);
        sViewsWithIds.put(R.id.infoIcon, 6);
        sViewsWithIds.put(R.id.alertIcon, 7);
        sViewsWithIds.put(R.id.alert, 8);
        sViewsWithIds.put(R.id.blue_shadow, 9);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts nonzero, so hasPendingBindings reports true until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public AlertCardBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array size: slot 0 plus the nine IDs above. This keeps every index read in the
        // private constructor in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to compute, so a binding pass only marks the binding
            // current.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks the binding stale. requestRebind is called after the
                // lock is released, to queue executeBindings.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    private AlertCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[8]
            , (ImageView) bindings[7]
            , (DiscountAmountTextView) bindings[4]
            , (View) bindings[9]
            , (DiscountFontTextView) bindings[5]
            , (DiscountFontTextView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last so that the queued pass finds every field already assigned.
        invalidateAll();
    }
}
