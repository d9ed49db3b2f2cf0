package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding without expressions for a layout whose four mapped views are passed to the superclass;
 * the root stays a local field.
 */
public class SelectedBankStepBindingImpl extends SelectedBankStepBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so these ids fill slots 1..4.
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.edit, 2);
        viewsWithIds.put(R.id.maintext, 3);
        viewsWithIds.put(R.id.line, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 makes hasPendingBindings true until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public SelectedBankStepBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Size 5 equals the root plus four mapped ids; keep them in step.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SelectedBankStepBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Superclass parameter order differs from slot order. For example, slot 2 comes first and
        // slot 1 comes last.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the pending flag is reset, under the same lock the
            // readers use.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so a concurrent hasPendingBindings sees a consistent nonzero
            // value.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
