/*
 * Binds an inflated business-details layout to typed view fields. The flow is: the static table
 * gives each tagged view id a slot, mapBindings fills a 30-slot array from the root, and the
 * private constructor casts each slot into the superclass's view fields. mDirtyFlags is the only
 * state; it is read and written under the instance lock. It starts as -1 (every bit set), so the
 * binding reports pending work until the first executeBindings. invalidateAll sets it to 1 and
 * schedules a rebind. executeBindings only clears it, because the layout binds no variables or
 * expressions.
 */
package app.databinding;

import android.view.View;

public class BusinessDetailsBinding extends CreditCardBusinessExpandBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root view, and
     * ids take slots 1 to 29. For example, R.id.appbar goes to slot 3 and is later cast to
     * AppBarLayout.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.backgroundLayout, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.appbar, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.collapsingToolBar, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topBar, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exit_button, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.innerScrollView, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.mainLayout, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_layout, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_time, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_business_name, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.header_amount, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.divider1, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.purchase_details_layout, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.purchase_details_title, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.divider2, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_or_index_linked_layout, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreign_or_index_linked_title, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.divider4, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.club_details_layout, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.club_details_title, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.divider5, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.business_details_layout, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.business_details_title, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.callBusinessLink, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.map, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.whiteLayout, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.progressView, 28);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.footerLayout, 29);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public BusinessDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 30 must be greater than the largest slot in sViewsWithIds (29) so that
        // every mapped view and the root at slot 0 fit in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order. For example, slot 3 is
     * passed first and slot 1 second. If a view in the layout is a different type from its cast,
     * construction fails with a ClassCastException.
     */
    private BusinessDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[27]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            );
        // Clears this view's tag before the binding attaches itself to the root. This runs after
        // super(), so the superclass field is already set.
        this.bottomContainer.setTag(null);
        // Stores this binding on the root view so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so executeBindings runs at least
        // once after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // hasPendingBindings, invalidateAll and executeBindings all read or write mDirtyFlags
        // under this same lock.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0 is used because the layout declares no variables, so a single flag stands
            // for "everything".
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request never runs while holding this
        // object's monitor.
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is all the binding work there is; the views keep the values
            // set in the layout.
            mDirtyFlags = 0L;
        }
    }
}
