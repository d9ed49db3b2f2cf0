/*
 * Holds typed references to the views of a screen with an app bar, a collapsing toolbar, a nested
 * scroll view and an overlay frame. Construction runs in two steps: mapBindings fills a 21-slot
 * array from the inflated tree, then the private constructor casts twenty of those slots into the
 * superclass and keeps slot 0, the root ConstraintLayout, in its own field. Once the root tag
 * points at this binding, invalidateAll marks the single dirty bit and asks for a rebind.
 * executeBindings only clears that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CoordinatorMainBinding extends CollapsingToolbarScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 20 hold views found by ID; slot 0 is reserved for the root, which is not listed
     * in this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundLayout, 1);
        sViewsWithIds.put(R.id.coordinateMainLayout, 2);
        sViewsWithIds.put(R.id.mainLayout, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.collapsingToolBar, 5);
        sViewsWithIds.put(R.id.topBar, 6);
        sViewsWithIds.put(R.id.exitButton, 7);
        sViewsWithIds.put(R.id.expandLayout, 8);
        sViewsWithIds.put(R.id.headerLayout, 9);
        sViewsWithIds.put(R.id.date, 10);
        sViewsWithIds.put(R.id.actionTitle, 11);
        sViewsWithIds.put(R.id.amountOrTextLayout, 12);
        sViewsWithIds.put(R.id.amountTitle, 13);
        sViewsWithIds.put(R.id.textTitle, 14);
        sViewsWithIds.put(R.id.subtitle, 15);
        sViewsWithIds.put(R.id.innerScrollView, 16);
        sViewsWithIds.put(R.id.optionsButtonsLayout, 17);
        sViewsWithIds.put(R.id.whiteLayout, 18);
        sViewsWithIds.put(R.id.mainOverlayFrame, 19);
        sViewsWithIds.put(R.id.contextualActivityLoadingAnimation, 20);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * bit 0x1.
     */
    private long mDirtyFlags = -1;

    public CoordinatorMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CoordinatorMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its own slot index. actionTitle was put at 11, so it arrives first
        // as bindings[11], while appbar at slot 4 comes fourth.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (DiscountAmountTextView) bindings[13]
                , (AppBarLayout) bindings[4]
                , (LinearLayout) bindings[1]
                , (CollapsingToolbarLayout) bindings[5]
                , (DiscountColorLoadingView) bindings[20]
                , (CoordinatorLayout) bindings[2]
                , (DiscountFontTextView) bindings[10]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (NestedScrollView) bindings[16]
                , (LinearLayout) bindings[3]
                , (FrameLayout) bindings[19]
                , (LinearLayout) bindings[17]
                , (DiscountFontTextView) bindings[15]
                , (DiscountFontTextView) bindings[14]
                , (ConstraintLayout) bindings[6]
                , (FrameLayout) bindings[18]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still due; only executeBindings sets it back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
