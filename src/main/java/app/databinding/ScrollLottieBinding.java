/*
 * Binds a layout of a scroll view around a lottie frame and a content frame. mapBindings fills a
 * 5-slot array, with the root at 0 and the scroll view, its inner layout and the two frames at
 * slots 1 to 4. The private constructor hands these to the superclass in reverse slot order.
 * Rebinding only clears the dirty flag, as no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.nestedscrolling.NGSObservableScrollView;

public class ScrollLottieBinding extends ScrollableFramesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        // Slots run from the outer scroll view (1) through its inner layout (2) to the two frames
        // (3 and 4).
        sViewsWithIds.put(R.id.mainScrollView, 1);
        sViewsWithIds.put(R.id.mainScrollInnerLayout, 2);
        sViewsWithIds.put(R.id.lottieFrame, 3);
        sViewsWithIds.put(R.id.contentFrame, 4);
    }

    // members
    private long mDirtyFlags = -1L;

    public ScrollLottieBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock completes the bind.
            mDirtyFlags = 0;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending and schedules executeBindings.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ScrollLottieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is slot 4, 3, 2, 1: contentFrame, lottieFrame, mainScrollInnerLayout and
        // then mainScrollView, which must be an NGSObservableScrollView in the layout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (NGSObservableScrollView) bindings[1]);

        // Clears the root's mapping tag, then tags the root with this binding and requests the
        // first bind.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
