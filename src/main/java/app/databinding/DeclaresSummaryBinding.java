/*
 * Connects a summary screen layout to typed fields of its parent binding class. The layout has an
 * app bar, a scroll area, a card, button views, a keyboard top view and an overlay frame. Twelve
 * view IDs map to slots 1 to 12, and mapBindings returns a 13-slot array. The private constructor
 * passes all thirteen slots, the root included, up in the parent's parameter order. Nothing is
 * bound from data; one dirty flag, set at construction and by invalidateAll and cleared by
 * executeBindings, is the whole binding state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DeclaresActionsActivitySummeryBugContentView;
import com.evnovia.discount_business.ui.views.DeclaresActionsSummeryCardView;
import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;

public class DeclaresSummaryBinding extends DeclaresActionsSummaryBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinateView, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.worldGradientView, 4);
        sViewsWithIds.put(R.id.summeryView, 5);
        // This ID comes from the Material library's R class. It is matched by value, so the layout
        // must use that same ID on the view meant for slot 6.
        sViewsWithIds.put(com.google.android.material.R.id.scrollView, 6);
        sViewsWithIds.put(R.id.bugContent, 7);
        sViewsWithIds.put(R.id.buttonsView, 8);
        sViewsWithIds.put(R.id.anotherDepositButton, 9);
        sViewsWithIds.put(R.id.finishButton, 10);
        sViewsWithIds.put(R.id.mainOverlayFrame, 11);
        sViewsWithIds.put(R.id.keyboardTopView, 12);
    }

    /**
     * A nonzero start makes hasPendingBindings return true before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public DeclaresSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot 0 plus twelve mapped IDs; index 12, for keyboardTopView, is the
        // largest one read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked, since this layout registers no included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Queues executeBindings after the lock is released.
        requestRebind();
    }

    private DeclaresSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (AppBarLayout) bindings[2]
            , (DeclaresActionsActivitySummeryBugContentView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (ShadowWithRadiusLayout) bindings[10]
            , (KeyBoardTopView) bindings[12]
            , (FrameLayout) bindings[11]
            , (NestedScrollView) bindings[6]
            , (DeclaresActionsSummeryCardView) bindings[5]
            , (CollapsingToolbarLayout) bindings[3]
            , (View) bindings[4]
            );
        // Clears the tag of the inherited bodyLayout. setRootTag then links this binding to the
        // root, and invalidateAll schedules the first pass, which needs every field above to be
        // assigned.
        this.bodyLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
}
