package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds the web view layout. Unlike most layouts here, its RelativeLayout root is kept in this
 * class rather than passed to the parent.
 */
public class LoadingWebBindingImpl extends LoadingWebBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.webViewHeader, 1);
sViewsWithIds.put(R.id.headerTitle, 2);
sViewsWithIds.put(R.id.webViewXButton, 3);
sViewsWithIds.put(R.id.webView, 4);
sViewsWithIds.put(R.id.webViewLoadingAnimation, 5);
}
private final android.widget.RelativeLayout rootLayout;

public LoadingWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the highest slot (5) plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
}
private LoadingWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives only slots 1 to 5, in its own parameter order. The root, slot 0, is held
    // in rootLayout.
    super(bindingComponent, root, 0
        , (DiscountFontTextView) bindings[2]
        , (android.webkit.WebView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (DiscountColorLoadingView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        );
    // The cast must match the layout's root type, or construction throws ClassCastException.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The dirty mark comes after setRootTag(root), overwriting the all-ones initial flags with 1.
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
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
private long mDirtyFlags = 0xffffffffffffffffL;
}
