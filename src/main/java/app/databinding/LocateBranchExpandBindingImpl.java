package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds the branch details layout with 24 slots. Slot 0 is the ConstraintLayout root, and slots 1
 * to 23 are the views listed in sViewsWithIds.
 */
public class LocateBranchExpandBindingImpl extends LocateBranchExpandBinding {

    /**
     * No included layouts, so mapBindings only fills slots from sViewsWithIds and the root.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Each index must be unique and below the
     * size passed to mapBindings, or the view lands in the wrong field or out of range.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolBar, 4);
        sViewsWithIds.put(R.id.innerScrollView, 5);
        sViewsWithIds.put(R.id.mainLayout, 6);
        sViewsWithIds.put(R.id.distance, 7);
        sViewsWithIds.put(R.id.unit, 8);
        // The title id comes from the Firebase R class, so the layout must use that same id for
        // slot 9 to be found.
        sViewsWithIds.put(com.google.firebase.R.id.title, 9);
        sViewsWithIds.put(R.id.adress, 10);
        sViewsWithIds.put(R.id.navigate_to_branch, 11);
        sViewsWithIds.put(R.id.opening_hours_title, 12);
        sViewsWithIds.put(R.id.opening_hours, 13);
        sViewsWithIds.put(R.id.phone_title, 14);
        sViewsWithIds.put(R.id.phone, 15);
        sViewsWithIds.put(R.id.fax_title, 16);
        sViewsWithIds.put(R.id.fax, 17);
        sViewsWithIds.put(R.id.call_branch_icon, 18);
        sViewsWithIds.put(R.id.call_branch, 19);
        sViewsWithIds.put(R.id.grayLineSeperator, 20);
        sViewsWithIds.put(R.id.services_title, 21);
        sViewsWithIds.put(R.id.services, 22);
        sViewsWithIds.put(R.id.collape_arrow, 23);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LocateBranchExpandBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 24 must stay one more than the highest index in sViewsWithIds (23).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private LocateBranchExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the parent constructor's parameter order. Each cast must match
        // the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (com.evnovia.discount_business.ui.locate_branches.LocateBranchCoordinator) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (android.view.View) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marks the root as a bound view, so it is not treated as one again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since this layout has no bound variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
}
