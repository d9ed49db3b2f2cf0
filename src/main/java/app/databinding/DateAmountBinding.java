/*
 * Binds a three-view layout, a root with date and amount views, that has no variables, so its
 * rebind cycle only clears a pending flag. The public constructor collects the views, and the
 * private one passes them to the superclass, clears the root tag and schedules the first pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class DateAmountBinding extends CreditsInnerLobbyBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.date, 1);
        viewsWithIds.put(R.id.amount, 2);
    }
    private long mDirtyFlags = -1L;

    public DateAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3 covers slot 0 for the root plus slots 1 and 2 for the date and amount ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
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
    private DateAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the root view; setRootTag then stores
        // this binding on the root.
        this.lobbyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
