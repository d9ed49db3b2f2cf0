package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a web view screen with a header, a close button and a loading animation.
 */
public class WebLoadingBindingImpl extends WebLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.webViewHeader, 1);
        viewsWithIds.put(R.id.webViewXButton, 2);
        viewsWithIds.put(R.id.webView, 3);
        // The loading view is slot 4, the highest index, which fixes the array size below.
        viewsWithIds.put(R.id.webViewLoadingAnimation, 4);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;

    public WebLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root plus four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private WebLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The web view is passed first although it sits at slot 3, following the parent
        // constructor's order.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The root RelativeLayout is held locally because the parent receives only children.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so hasPendingBindings is true until the first bind completes.
        invalidateAll();
    }
}
