package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding without expressions for a screen with a header, a list and a loading view.
 */
public class MultiTransferDraftsBindingImpl extends CreditCardActionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The seven ids take slots 1..7; slot 0 is the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.header, 1);
        viewsWithIds.put(R.id.header_title, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.subtitle, 4);
        viewsWithIds.put(R.id.description, 5);
        viewsWithIds.put(R.id.recycler, 6);
        viewsWithIds.put(R.id.loading_view, 7);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 keeps bindings pending from construction onward.
     */
    private long dirtyFlags = -1;

    public MultiTransferDraftsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 8 entries: the root plus seven ids. A mismatch breaks the slot indexing in the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private MultiTransferDraftsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass order, not slot order: back button (3), description (5),
        // header (1), header title (2), loading view (7), recycler (6), subtitle (4).
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
        );
        // The root must be a ConstraintLayout, or this cast throws.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag only; the layout binds no expressions.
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
            // Re-marks the binding as pending with the single bit this class uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
