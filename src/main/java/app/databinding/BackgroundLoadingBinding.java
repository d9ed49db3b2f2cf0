/*
 * Binds a layout with no variables that shows a background image, a "more detail" group and a
 * loading animation. The views are found by id and handed to the parent binding. The root
 * ConstraintLayout is kept in this class's own field rather than passed to the parent. The
 * constructor maps the views, clears the root's tag, and calls invalidateAll to schedule one
 * rebind. That rebind does nothing but reset the dirty flag, so hasPendingBindings then reports
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BackgroundLoadingBinding extends FullScreenBannerFragmantBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped array; it is held here only so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;


    static {
        // Slots 1 to 4 cover the background image, the detail layout, the detail text inside it,
        // and the loading animation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.backgroundImage, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.moreDetailLayout, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.moreDetail, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.loadingAnimation, 4);
    }
    // fields
    private long mDirtyFlags = -1;

    public BackgroundLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four id-mapped views, so the size tracks the highest
        // slot used, 4, plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackgroundLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the parent constructor's parameter order, not slot order: for
        // example, the loading view at slot 4 comes before the text at slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1, so the binding counts as pending until its first pass
        // runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole pass, since no expressions are bound.
                this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is enough to mark the binding pending, because the parent was
            // told there are 0 observed fields.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
