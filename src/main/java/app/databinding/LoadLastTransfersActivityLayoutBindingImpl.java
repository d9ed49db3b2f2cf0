package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding with only id-mapped views and no expressions; seventeen slots, root at 0.
 */
public  class LoadLastTransfersActivityLayoutBindingImpl extends LoadLastTransfersActivityLayoutBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    static {
        // Slot numbers here must match the indexes cast in the constructor; a mismatch gives a
        // ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.linearLayoutMain, 1);
        sViewsWithIds.put(R.id.backgroundLayout, 2);
        sViewsWithIds.put(R.id.coordinateMainLayout, 3);
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.collapsingToolBar, 6);
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.exitButton, 8);
        sViewsWithIds.put(R.id.expandLayout, 9);
        sViewsWithIds.put(R.id.headerLayout, 10);
        sViewsWithIds.put(R.id.actionTitle, 11);
        sViewsWithIds.put(R.id.innerScrollView, 12);
        sViewsWithIds.put(R.id.optionsButtonsLayout, 13);
        sViewsWithIds.put(R.id.whiteLayout, 14);
        sViewsWithIds.put(R.id.mainOverlayFrame, 15);
        sViewsWithIds.put(R.id.contextualActivityLoadingAnimation, 16);
    }
    public LoadLastTransfersActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 = root slot 0 plus the sixteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LoadLastTransfersActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root view's tag is cleared after mapping so it holds no binding tag.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so the first pass clears it through executeBindings.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the initial -1 is replaced here at construction.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // No bound expressions; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
