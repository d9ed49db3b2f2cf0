/*
 * Binds a disclaimer layout, whose root is a LinearLayout holding a text view and a bullet view,
 * to its parent binding class. The static map places the two ids in slots 1 and 2, and the private
 * constructor hands those views up with the bullet first. A dirty flag tracks whether a rebind is
 * pending, though executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public  class DisclaimerBinding extends CancellationDisclaimerBinding  {

    private long dirtyFlags = -1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final android.widget.LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.disclaim_text, 1);
        sViewsWithIds.put(R.id.bullet, 2);
    }

    public DisclaimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0 and the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DisclaimerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true, and 1 is used as the
                // single flag bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
