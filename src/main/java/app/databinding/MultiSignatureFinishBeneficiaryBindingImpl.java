package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a beneficiary row with name, details and amount; it binds no variables.
 */
public class MultiSignatureFinishBeneficiaryBindingImpl extends MultiSignatureFinishBeneficiaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.beneficiary_name, 1);
        sViewsWithIds.put(R.id.beneficiary_details, 2);
        sViewsWithIds.put(R.id.beneficiary_amount, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public MultiSignatureFinishBeneficiaryBindingImpl(DataBindingComponent component, View view) {
        // Four slots: root at 0 plus the three ids at 1 to 3.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private MultiSignatureFinishBeneficiaryBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The superclass takes amount, details, name, which is slots 3, 2, 1 in reverse of the id
        // table.
        super(component, view, 0
                , (DiscountAmountTextView) bindings[3]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // The root is kept here because the superclass takes no reference to it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Nulls the tag that layout inflation gave the root so it is not treated as a binding
        // marker.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so executing bindings only marks the state clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
