package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Expression-free binding that resolves six views of a list item layout and keeps a one-bit
 * pending state.
 */
public class CheckListItemViewHolderBindingImpl extends CheckListItemViewHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Index 0 belongs to the root, so the six ids take slots 1..6.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.check_returned_sign, 1);
        viewsWithIds.put(R.id.checkBackIcon, 2);
        viewsWithIds.put(R.id.checkBackText, 3);
        viewsWithIds.put(R.id.checkAmount, 4);
        viewsWithIds.put(R.id.checkTitle, 5);
        viewsWithIds.put(R.id.checkNumber, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits set, so the binding starts out pending.
     */
    private long dirtyFlags = -1;

    public CheckListItemViewHolderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 7 = the root slot + 6 mapped ids. A smaller count would leave slots out of range for the
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private CheckListItemViewHolderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The order follows the superclass parameters. For example, the amount view in slot 4 is
        // passed first, and the layout in slot 1 is passed fifth.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
        );
        // The root is cast to ConstraintLayout. The layout's root must stay that type, or
        // construction fails with ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing only resets the flag because the layout declares no binding expressions.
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
            // Reset to a single bit; any nonzero value reads as pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
