/*
 * Binds a loan terms layout with no bound expressions by collecting seven views into an array and
 * handing them to InstantLoanTermsStepBinding. The public constructor calls mapBindings with
 * viewIdsMap and a seven-slot array. The private constructor casts each slot, passes slot 0 as the
 * ConstraintLayout, clears the termsCard tag, records the root and marks the binding dirty.
 * invalidateAll, executeBindings and hasPendingBindings share mDirtyFlags under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class LoansTermsBinding extends InstantLoanTermsStepBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    /**
     * Declared before the constructors, but its -1L initializer still runs only after the parent
     * constructor returns; the private constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    // view id -> index in the bindings array
    static {
        viewIdsMap.put(R.id.loans_terms_text, 1);
        // This id comes from the com.google.firebase R class, not the app's own. Whichever view
        // carries it in the layout is placed in slot 2 and cast to ImageView.
        viewIdsMap.put(com.google.firebase.R.id.icon, 2);
        viewIdsMap.put(R.id.note_text, 3);
        viewIdsMap.put(R.id.loans_terms_layout, 4);
        viewIdsMap.put(R.id.user_statement_text, 5);
        viewIdsMap.put(R.id.user_statement_layout, 6);
    }

    public LoansTermsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed because the highest mapped index is 6 and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private LoansTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            );
        this.termsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
