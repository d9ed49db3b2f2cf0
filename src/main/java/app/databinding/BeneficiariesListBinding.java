/*
 * Collects the views of a layout into the typed fields of BeneficiaryStepBinding and binds no data
 * expressions. The public constructor has mapBindings gather the root and seven id-listed views
 * into an array, and the private constructor casts each slot and passes it to the parent. One flag
 * word, guarded by the binding's monitor, is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class BeneficiariesListBinding extends BeneficiaryStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot the matched view lands in; slot 0 is taken by the root, so
        // the numbers start at 1.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.error_layout, 2);
        sViewsWithIds.put(R.id.no_result_icon, 3);
        sViewsWithIds.put(R.id.error_beneficiaries, 4);
        sViewsWithIds.put(R.id.newBeneficiaryLayout, 5);
        // This id constant is read from another package's R class; it has to equal the id the
        // layout gives that view, or slot 6 stays null.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 6);
        sViewsWithIds.put(R.id.beneficiaryName, 7);
    }

    private long dirtyFlags;

    public BeneficiariesListBinding(DataBindingComponent component, View view) {
        // The size 8 is the highest slot, 7, plus one; adding a view means adding a map entry and
        // raising this size.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    private BeneficiariesListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order: bindings[7] goes
        // first and bindings[1] last.
        super(component, view, 0
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[1]
        );
        this.dirtyFlags = -1L;
        this.formContainer.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

        // This runs after the lock is released and asks the library to schedule an executeBindings
        // pass instead of running one here.
        this.requestRebind();
    }
}
