/*
 * Binds the checks-and-coupons summary layout to typed superclass fields. This layout has a
 * summary card, a declare row, a list, two buttons and an overlay frame. mapBindings fills 12
 * slots from the id table, with the root ConstraintLayout at slot 0, and the constructor casts
 * them in the superclass parameter order. mDirtyFlags starts at -1, invalidateAll sets it to 1 and
 * schedules a rebind, and executeBindings resets it to 0 with no other work.
 */
package app.databinding;

import android.view.View;

import com.ideomobile.DiscountBusiness.R;

public class SummaryBinding extends ChecksCouponsSummaryBinding {

    /**
     * Null: the summary layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11, and slot 0 is reserved for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.summeryViewLayout, 1);
        sViewsWithIds.put(R.id.summaryView, 2);
        sViewsWithIds.put(R.id.declareLayout, 3);
        sViewsWithIds.put(R.id.declareText, 4);
        sViewsWithIds.put(R.id.declareIcon, 5);
        sViewsWithIds.put(R.id.mainLayoutBug, 6);
        sViewsWithIds.put(R.id.bag_recycler, 7);
        sViewsWithIds.put(R.id.buttonsView, 8);
        sViewsWithIds.put(R.id.anotherDepositButton, 9);
        sViewsWithIds.put(R.id.finishButton, 10);
        sViewsWithIds.put(R.id.mainOverlayFrame, 11);
    }
    // non-zero while bindings are pending
    private long mDirtyFlags = -1L;

    public SummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 = largest slot (11) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: anotherDepositButton (slot 9) comes first, and
        // the root (slot 0) is fourth. A layout type change for any of these views makes its cast
        // throw.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tag on this superclass field after the views are assigned.
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true and schedules executeBindings for the first time.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One flag bit, since the layout declares no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; the summary views keep their layout-defined state.
            mDirtyFlags = 0L;
        }
    }
}
