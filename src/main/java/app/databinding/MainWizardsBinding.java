/*
 * Binds a layout of 18 identified views to the fields of its CollapsingAppBarBinding parent. Those
 * views include an app bar with a collapsing toolbar, a search row, a nested scroll area holding
 * two RecyclerViews, and a floating action button. This binding keeps no root field of its own:
 * slot 0 is passed to the parent as a ConstraintLayout and later reached through the inherited
 * constraintLayout field. As in the other bindings, construction ends in invalidateAll, and
 * executeBindings only clears the lock-guarded dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MainWizardsBinding extends CollapsingAppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Ids take slots 1 to 18 and slot 0 is the root, so mapBindings is asked for 19 slots.
     * R.id.wizardsGrid (13) and R.id.worldsRecyclerView (15) are both cast to RecyclerView, so
     * swapping their numbers would not fail a cast but would silently exchange the two lists in
     * the parent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coordinateMainLayout, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsingToolBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
        sViewsWithIds.put(R.id.searchSubLayout, 6);
        sViewsWithIds.put(R.id.searchIcon, 7);
        sViewsWithIds.put(R.id.cleanIcon, 8);
        sViewsWithIds.put(R.id.search, 9);
        sViewsWithIds.put(R.id.searchLineSeperator, 10);
        sViewsWithIds.put(R.id.innerScrollView, 11);
        sViewsWithIds.put(R.id.mainLayout, 12);
        sViewsWithIds.put(R.id.wizardsGrid, 13);
        sViewsWithIds.put(R.id.grayLineSeperator, 14);
        sViewsWithIds.put(R.id.worldsRecyclerView, 15);
        sViewsWithIds.put(R.id.whiteLayout, 16);
        sViewsWithIds.put(R.id.floatingActionButton, 17);
        sViewsWithIds.put(R.id.expandableActivityLoadingAnimation, 18);
    }
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public MainWizardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MainWizardsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is the eleventh argument here and is cast to ConstraintLayout;
        // inflating a layout whose root is another type fails this cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[18]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.view.View) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // This dereferences the inherited constraintLayout field, so the super call must already
        // have set it; it clears the root's plain tag once mapping is done.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
