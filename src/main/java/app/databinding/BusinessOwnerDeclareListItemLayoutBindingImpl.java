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
 * Row binding with six id-mapped children and no bound variables.
 */
public class BusinessOwnerDeclareListItemLayoutBindingImpl extends BusinessOwnerDeclareListItemLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.beneficiary_name, 1);
        viewsWithIds.put(R.id.account_id, 2);
        viewsWithIds.put(R.id.beneficiary_id, 3);
        viewsWithIds.put(R.id.beneficiary_accounts, 4);
        // Slots 1 to 6 must stay unique; a duplicate slot would make two ids share one array
        // entry.
        viewsWithIds.put(R.id.contextual_actions_icon, 5);
        viewsWithIds.put(R.id.bottom_line, 6);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public BusinessOwnerDeclareListItemLayoutBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // 7 is the highest slot, 6, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private BusinessOwnerDeclareListItemLayoutBindingImpl(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // Casts are ordered by the superclass parameters; the first argument is slot 2, not slot
        // 1, so the order here does not follow the map.
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[2], (DiscountFontTextView) bindings[4], (DiscountFontTextView) bindings[3], (DiscountFontTextView) bindings[1], (View) bindings[6], (ImageView) bindings[5]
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
            // A single flag bit suffices since nothing but a full invalidate can mark this binding
            // dirty.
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
