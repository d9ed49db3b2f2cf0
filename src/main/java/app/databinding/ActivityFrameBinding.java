/*
 * Turns a screen layout with a header, two title guidelines, a content frame and a loading view
 * into typed view references, then tracks only whether a rebind is pending. The public constructor
 * maps the inflated tree into an array, the private one passes slots 1 to 7 to the superclass and
 * keeps slot 0 as the root. It ends by invalidating, so the first rebind clears the flags. No
 * expressions are bound, so a rebind changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ActivityFrameBinding extends LoadingGuidedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root, so ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.activity_title, 2);
        sViewsWithIds.put(R.id.title_left_guideline, 3);
        sViewsWithIds.put(R.id.title_right_guideline, 4);
        sViewsWithIds.put(R.id.headerExitIcon, 5);
        sViewsWithIds.put(R.id.fragment_frame, 6);
        sViewsWithIds.put(R.id.loading_animation, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityFrameBinding(DataBindingComponent bindingComponent, View root) {
        // Chaining lets mapBindings run before the superclass call, which Java requires first; the
        // count 8 is the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[7]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapping read from the root before setRootTag attaches this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0L;
        }
    }
}
