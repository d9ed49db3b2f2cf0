/*
 * Binds a tutorial screen: a ViewPager with a TabLayout of dots, close, left and right image
 * buttons and a text button. mapBindings gathers the root and six views into a seven-slot array.
 * The private constructor casts slots 1 to 6 into the superclass in its own parameter order.
 * invalidateAll and executeBindings toggle one dirty bit under the object's lock; no values are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TutorialBinding extends TabsBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Dirty bit for the pending rebind, 0 once cleared.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public TutorialBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Seven slots: the root at 0 and the six tutorial ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, TutorialBinding.sIncludes, TutorialBinding.sViewsWithIds));
    }

    private TutorialBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 3 (tutorial_button) goes first as the text view. Then come the close button at 1,
        // the left button at 4 and the right button at 6 as ImageViews, the dots at 5 as the
        // TabLayout, and the pager at 2 as the ViewPager.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[3], (ImageView)bindings[1], (ImageView)bindings[4], (ImageView)bindings[6], (TabLayout)bindings[5], (ViewPager)bindings[2]);
        // Fully dirty until invalidateAll narrows the flags to the single bit.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout)bindings[0];
        // mapBindings found the root by this tag; clearing it leaves the tag free for setRootTag.
        this.mRootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind here changes no view and only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tutorial_close_button, 1);
        TutorialBinding.sViewsWithIds.put(R.id.tutorial_view_pager, 2);
        TutorialBinding.sViewsWithIds.put(R.id.tutorial_button, 3);
        TutorialBinding.sViewsWithIds.put(R.id.tutorial_left_button, 4);
        TutorialBinding.sViewsWithIds.put(R.id.tutorial_tab_dots, 5);
        TutorialBinding.sViewsWithIds.put(R.id.tutorial_right_button, 6);
    }
}
