package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the empty-result view with four mapped children and no variables.
 */
public class NoResultsViewBindingImpl extends NoResultsViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.no_result_image, 1);
        viewsWithIds.put(R.id.no_result_text, 2);
        viewsWithIds.put(R.id.action_button, 3);
        // Slot 4 is cast as a text view below even though its id reads like a button, so the
        // layout view there must be a DiscountFontTextView or a subclass.
        viewsWithIds.put(R.id.second_action_button, 4);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public NoResultsViewBindingImpl(DataBindingComponent bindingComponent,
                            View root) {
        // 5 is the highest slot, 4, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private NoResultsViewBindingImpl(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // Slot 3 is passed first; keep this order aligned with the superclass parameters, not with
        // the map.
        super(bindingComponent, root, 0, (DiscountFontButton) bindings[3], (ImageView) bindings[1], (DiscountFontTextView) bindings[2], (DiscountFontTextView) bindings[4]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; bit 0 is the only one used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
