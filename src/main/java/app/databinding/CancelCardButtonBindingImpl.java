package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a cancel-card button row; the button is a shadow layout wrapping a text view.
 */
public class CancelCardButtonBindingImpl extends CancelCardButtonBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.cancelCardButton, 1);
        viewsWithIds.put(R.id.cancelCardButtonText, 2);
        // The separator view is slot 3 and is passed as a plain View.
        viewsWithIds.put(R.id.endSpertor, 3);
    }
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public CancelCardButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 must stay in step with the largest slot registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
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
    private CancelCardButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, here button, button text, then separator.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Slot 0 always holds the root when the layout has no includes.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag so it no longer marks a bound view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Initial invalidation ensures one bind pass before first draw.
        invalidateAll();
    }
}
