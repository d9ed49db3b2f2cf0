/*
 * Binds a dashboard item layout with a FrameLayout root. One pass over the view tree fills an
 * 8-slot array: the root plus seven identified views, which go to the superclass as typed
 * references. No variables are bound, so invalidateAll, hasPendingBindings and executeBindings
 * share only the mDirtyFlags flag, guarded by this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DashboardItemBinding extends HeaderFrameBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.mainLayout, 1);
sViewsWithIds.put(R.id.gradientLayout, 2);
sViewsWithIds.put(R.id.gradientBackground, 3);
// This id comes from com.google.firebase.R rather than the app's R, so slot 4 is whichever view in
// this layout carries that id value. The view must be an ImageView for the cast below.
sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
sViewsWithIds.put(R.id.dashboardItemTitle, 5);
sViewsWithIds.put(R.id.dashboardItemContent, 6);
sViewsWithIds.put(R.id.infoButton, 7);
}
private final android.widget.FrameLayout rootLayout;

public DashboardItemBinding(DataBindingComponent bindingComponent, View root) {
    // The 8 is the seven ids plus the root slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
}
private DashboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass argument order; for example, bindings[7] is the info button cast
    // to AppCompatImageView.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (DiscountFontTextView) bindings[5]
        , (android.view.View) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    // Unlike the other views, the root here must be a FrameLayout for this cast to succeed.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This replaces the initial all-ones flags with 1 after setRootTag(root).
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // This requests a pass whose only effect, in executeBindings, is to reset the flag to 0.
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
// No variables to bind: only clears the dirty flags.
@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
/**
 * hasPendingBindings reads this only as zero or nonzero.
 */
private long mDirtyFlags = 0xffffffffffffffffL;
}
