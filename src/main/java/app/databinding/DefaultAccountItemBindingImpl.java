package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds an account row with its name, number, icon and divider; there are no variables.
 */
public class DefaultAccountItemBindingImpl extends DefaultAccountItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 4 follow the root, so the size is 5.
        sViewsWithIds.put(R.id.grey_line, 1);
        sViewsWithIds.put(R.id.default_account_icon, 2);
        sViewsWithIds.put(R.id.account_name, 3);
        sViewsWithIds.put(R.id.account_number, 4);
    }

    // members
    private long mDirtyFlags = -1L;

    public DefaultAccountItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass just clears the flag.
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
            // Nonzero keeps hasPendingBindings true.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private DefaultAccountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: name, number, icon, then the divider line.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[3]
                , (DiscountFontTextView) bindings[4]
                , (ImageView) bindings[2]
                , (View) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }

}
