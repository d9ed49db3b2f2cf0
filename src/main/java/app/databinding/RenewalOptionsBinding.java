/*
 * Binds a renewal options layout. It finds six views by slot, hands them to
 * DeposeToDepositRenewalTypeFragmentBinding and keeps the root ConstraintLayout privately. The
 * base constructor's parameter order differs from the slot numbers, so the cast list reorders
 * them. Because no variables are bound, a single dirty flag is set by invalidateAll in the
 * constructor and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class RenewalOptionsBinding extends DeposeToDepositRenewalTypeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 follow the view ids. Slot 0 is the root, so mapBindings is asked for 7
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.principalAndInterestView, 1);
        sViewsWithIds.put(R.id.principalOnlyView, 2);
        sViewsWithIds.put(R.id.noRenewalView, 3);
        sViewsWithIds.put(R.id.numOfRenewAndIcon, 4);
        sViewsWithIds.put(R.id.numOfRenew, 5);
        sViewsWithIds.put(R.id.warningIcon, 6);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1 so a pending pass is reported from the moment the object exists; the
     * constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;

    public RenewalOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RenewalOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] inBindings) {
        // The reordering, traced: the base's first view argument is slot 3 (noRenewalView),
        // followed by slot 5 (numOfRenew), slot 4 (numOfRenewAndIcon), slot 1
        // (principalAndInterestView), slot 2 (principalOnlyView) and slot 6 (warningIcon).
        super(bindingComponent, root, 0
                , (DiscountFontTextView) inBindings[3]
                , (DiscountFontTextView) inBindings[5]
                , (ConstraintLayout) inBindings[4]
                , (DiscountFontTextView) inBindings[1]
                , (DiscountFontTextView) inBindings[2]
                , (ImageView) inBindings[6]
        );
        this.mboundView0 = (ConstraintLayout) inBindings[0];
        // Removes the marker tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the flag and schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
