package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

/**
 * Root at slot 0 goes to the superclass, which exposes it as root; this class keeps no separate
 * root field.
 */
public class ActionStatusItemBindingImpl extends ActionStatusItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.itemCardView, 1);
        viewsWithIds.put(R.id.item_view, 2);
        // Slot 3 is passed as a CardView below, so the view with this id must be a CardView.
        viewsWithIds.put(R.id.buttonsLine, 3);
        viewsWithIds.put(R.id.buttonsLayout, 4);
        viewsWithIds.put(R.id.secondButton, 5);
        viewsWithIds.put(R.id.firstButton, 6);
    }

    private long dirtyFlags;

    public ActionStatusItemBindingImpl(DataBindingComponent bindingComponent,
                                    View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActionStatusItemBindingImpl(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // Slot order and argument order differ, e.g. slot 6 precedes slot 1; two
        // DiscountFontButton casts could swap unnoticed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[4], (CardView) bindings[3], (DiscountFontButton) bindings[6], (CardView) bindings[1], (ActionStatusRecyclerItemCustomView) bindings[2], (DiscountFontButton) bindings[5]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        // Uses the superclass root field, filled from slot 0 by the constructor call above.
        this.root.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks a rebind as pending.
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
