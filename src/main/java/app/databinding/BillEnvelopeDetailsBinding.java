/*
 * Wires a constraint-layout root and four child views to the fields of its superclass, and binds
 * no variables. The public constructor collects the root and its listed child views into a
 * five-slot array. The private constructor casts each slot to the type the superclass expects,
 * then flags a first rebind. After that, executeBindings only clears the pending flag, so
 * hasPendingBindings turns false once the first bind has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class BillEnvelopeDetailsBinding extends DepositBillEnvelopeTableBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot that mapBindings fills with the view of that id; slot 0
        // holds the root, so the numbers start at 1.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bill_envelope_details_table_titles, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bill_envelopes_details_table_recyclerView, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bill_envelope_details_summary_bottom_line, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bill_envelope_details_summary_amount, 4);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public BillEnvelopeDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BillEnvelopeDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed fields. The casts follow the superclass
        // parameter order, not slot order: slot 4 comes first and slot 2 last. If two casts of the
        // same type were swapped, the code would still compile but would hand each field the wrong
        // view.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables bound, running the bindings does nothing but mark the binding
            // clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

}
