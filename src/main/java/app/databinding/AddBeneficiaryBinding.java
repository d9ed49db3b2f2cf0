/*
 * Binds a layout whose root is a LinearLayout holding two DiscountFontButton views, and hands
 * those buttons to the superclass. The public constructor maps the inflated tree into a three-slot
 * array. The private constructor assigns the slots, tags the root and calls invalidateAll, which
 * sets a flag and asks for a rebind. No expressions are bound, so executeBindings only clears the
 * flag, and hasPendingBindings reports true until that happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public class AddBeneficiaryBinding extends MultipleTransferButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is kept for the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.continue_button_text, 1);
        viewsWithIds.put(R.id.add_beneficiary_button_text, 2);
    }

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public AddBeneficiaryBinding(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private AddBeneficiaryBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // The arguments are not in slot order: slot 2 (add_beneficiary_button_text) is passed
        // before slot 1.
        super(bindingComponent, root, 0, (DiscountFontButton) bindings[2], (DiscountFontButton) bindings[1]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
