/*
 * Gives typed access to the views of a disclaimer approval form with an error banner, a checkbox
 * and a continue button. mapBindings fills a 9-slot array. The private constructor passes eight
 * cast views to the superclass and keeps the root LinearLayout. invalidateAll then flags the
 * binding dirty and requests a rebind, and the rebind clears the flag without setting any view
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DisclaimApprovalBinding extends CheckCancellationContinueButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ContinueButtonBackground and ContinueButtonText sit at slots 7 and 8, yet they are the first
     * two views given to the superclass below; the index, not the list position, links each view
     * to its ID.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.disclaim_approval_layout, 3);
        sViewsWithIds.put(R.id.guideline_bottom_end, 4);
        sViewsWithIds.put(R.id.validation_checkbox, 5);
        sViewsWithIds.put(R.id.bottom_disclaim_approval_text, 6);
        sViewsWithIds.put(R.id.ContinueButtonBackground, 7);
        sViewsWithIds.put(R.id.ContinueButtonText, 8);
    }

    private final LinearLayout rootLayout28;
    private long mDirtyFlags = -1;

    public DisclaimApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 covers slot 0 for the root plus the eight IDs in slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DisclaimApprovalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (DiscountFontTextView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[2]
                , (Guideline) bindings[4]
                , (ImageView) bindings[5]
        );
        this.rootLayout28 = (LinearLayout) bindings[0];
        this.rootLayout28.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The check reads the flag under the same lock as invalidateAll and executeBindings, so it
        // agrees with any set or clear that has already finished.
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
            mDirtyFlags = 0x0L;
        }
    }
}
