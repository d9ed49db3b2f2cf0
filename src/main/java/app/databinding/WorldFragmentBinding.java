/*
 * Maps a page of twenty-four id-tagged views to a superclass, and binds no variables. The views
 * include a content area, a gradient, a title frame, a search button, five link rows with their
 * texts, a recycler view, a failure frame, a floating banner, a scroll view, a loading animation
 * and a child-fragment container. Unlike the other bindings shown, it keeps no root field of its
 * own: slot 0 goes to the superclass with the other views. After mapping, the constructor requests
 * a rebind, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class WorldFragmentBinding extends BaseWorldBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 24 follow the order listed, and slot 0 is the root. A new id needs the next
        // free slot number and a matching increase of the array size.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldContent, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldGradientView, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldTitleFrame, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.searchButtonView, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldListControllerFrame, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topOfRecycleFrame, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.links_layout, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_link, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.first_link_text, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_link, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.second_link_text, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.third_link, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.third_link_text, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.forth_link, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.forth_link_text, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.fifth_link, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.fifth_link_text, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldRecyclerView, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.WorldLoadingFailureFrame, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.floating_banner, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldMainScroll, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldMainScrollInnerView, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.worldLoadingAnimation, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.childFragmentContainer, 24);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * Twenty-five slots, the highest slot 24 plus one.
     */
    public WorldFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow the superclass parameter order, not slot order: slot 19 comes first, slot 0
     * sits tenth, and slot 24 comes last. Many parameters share a type, so a wrong slot index
     * would still compile. Each index has to be checked against the id table above.
     */
    private WorldFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as pageLayout, and no views are observed.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (com.evnovia.discount_business.ui.banners.floating_banner.FloatingBanner) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evnovia.discount_business.ui.advanceSearch.SearchButtonView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[2]
                , (com.evnovia.discount_business.ui.views.WorldListControllerFrame) bindings[5]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[23]
                , (com.evnovia.nestedscrolling.NGSObservableScrollView) bindings[21]
                , (android.view.View) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.evnovia.discount_business.ui.views.WorldTitleFrame) bindings[3]
                , (android.widget.FrameLayout) bindings[24]
        );
        // The root's tag is cleared through the superclass field that received slot 0, since this
        // binding has no field of its own for it.
        this.pageLayout.setTag(null);

        // Runs only after every view has been cast and the root tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this resets the flags and touches no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x1 under the lock before asking the base class to
            // schedule a rebind.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
