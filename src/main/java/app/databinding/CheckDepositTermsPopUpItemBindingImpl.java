package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a terms item with a text view and a dot view; the root is exposed as contentLayout.
 */
public class CheckDepositTermsPopUpItemBindingImpl extends CheckDepositTermsPopUpItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemText, 1);
        sViewsWithIds.put(R.id.dot, 2);
    }

    private long mDirtyFlags = -1L;

    public CheckDepositTermsPopUpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 holds the root and two id views; the order in the base constructor is dot, text,
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private CheckDepositTermsPopUpItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // contentLayout is the root at bindings[0], so its tag is cleared in place of a separate
        // mRootView.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
