package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a layout with no binding expressions: it only resolves the views listed below and
 * tracks a single dirty flag.
 */
public class AccountNumberInputBindingImpl extends AccountNumberInputBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // slots run 1..5 here.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mainLayout, 1);
        viewsWithIds.put(R.id.accountNumber, 2);
        viewsWithIds.put(R.id.line, 3);
        // This id comes from a different R class than the others. Its value is still just a map
        // key, resolved like the rest.
        viewsWithIds.put(com.google.firebase.R.id.icon, 4);
        viewsWithIds.put(R.id.leumi_error, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 (all bits set) so bindings count as pending before the first execution.
     */
    private long dirtyFlags = -1;

    public AccountNumberInputBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The count 6 is the array size: the root slot plus the five mapped views. It must grow
        // whenever an id is added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private AccountNumberInputBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Each cast must match
        // the view type in that slot.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only clears the pending state.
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
            // Any nonzero value marks bindings as pending; 1 is the only bit this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
