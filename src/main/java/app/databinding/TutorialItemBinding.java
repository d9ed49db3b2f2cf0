/*
 * Binds a layout with a ConstraintLayout root by finding six child views by id and passing them,
 * cast to their types, to the VideoBannerBinding base. mapBindings collects the views into an
 * array, and the private constructor casts each slot, clears the root tag, stores the binding on
 * the root and requests a rebind. A pass only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class TutorialItemBinding extends VideoBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6; slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tutorial_frame, 1);
        sViewsWithIds.put(R.id.texture_view, 2);
        sViewsWithIds.put(R.id.tutorial_place_holder, 3);
        sViewsWithIds.put(R.id.text_views_container, 4);
        sViewsWithIds.put(R.id.tutorial_text_view1, 5);
        sViewsWithIds.put(R.id.tutorial_text_view2, 6);
    }
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public TutorialItemBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 7 is the root slot plus six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TutorialItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: slot 4 (text container ConstraintLayout), 2
        // (TextureView), 1 (RelativeLayout frame), 3 (placeholder ImageView), then the two text
        // views in slots 5 and 6.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (android.view.TextureView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No expressions to evaluate, so zeroing the flag completes the pass.
                mDirtyFlags = 0x0L;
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
            // Setting bit 1 makes hasPendingBindings true until executeBindings next runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
