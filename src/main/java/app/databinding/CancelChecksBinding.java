/*
 * Collects the views of a cancellation-summary layout into the typed fields of
 * CheckCancellationConfirmationStepBinding and binds no data expressions. The public constructor
 * calls mapBindings with the root and twenty-six id-listed views. The private constructor then
 * casts each slot and passes it to the parent. It keeps the root itself and tags it. A single flag
 * word, guarded by the binding's monitor, records whether a binding pass is due. invalidateAll
 * sets the word and asks for a rebind. executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CancelChecksBinding extends CheckCancellationConfirmationStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 26 with none repeated; slot 0 is reserved for the root, which this
        // map does not list.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.title_asked_to_cancel, 2);
        sViewsWithIds.put(R.id.title_number_of_checks, 3);
        sViewsWithIds.put(R.id.title_checks, 4);
        sViewsWithIds.put(R.id.title_asked_to_cancel_container, 5);
        sViewsWithIds.put(R.id.title_asked_to_cancel_bank_name, 6);
        sViewsWithIds.put(R.id.title_asked_to_cancel_bank_branch, 7);
        sViewsWithIds.put(R.id.commission_layout, 8);
        sViewsWithIds.put(R.id.commission_details_title, 9);
        sViewsWithIds.put(R.id.solbelio_text, 10);
        sViewsWithIds.put(R.id.bank_layout, 11);
        sViewsWithIds.put(R.id.bankTitle, 12);
        sViewsWithIds.put(R.id.accountText, 13);
        sViewsWithIds.put(R.id.from_other_bank_container, 14);
        sViewsWithIds.put(R.id.bankText, 15);
        sViewsWithIds.put(R.id.branchText, 16);
        sViewsWithIds.put(R.id.check_numbers_layout, 17);
        sViewsWithIds.put(R.id.check_numbers_title, 18);
        sViewsWithIds.put(R.id.check_numbers_continer, 19);
        sViewsWithIds.put(R.id.uncancelable_check_numbers_layout, 20);
        sViewsWithIds.put(R.id.uncancelable_checks_red_error_icon, 21);
        sViewsWithIds.put(R.id.uncancelable_check_numbers_title, 22);
        sViewsWithIds.put(R.id.uncheck_numbers_continer, 23);
        sViewsWithIds.put(R.id.reason_layout, 24);
        sViewsWithIds.put(R.id.reason_title, 25);
        sViewsWithIds.put(R.id.reason, 26);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CancelChecksBinding(DataBindingComponent component, View view) {
        // The size 27 is the highest slot, 26, plus one, so every mapped view has a place in the
        // array.
        this(component, view, ViewDataBinding.mapBindings(component, view, 27, sIncludes, sViewsWithIds));
    }

    private CancelChecksBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments are positional and follow the parent's parameter order, not slot order:
        // the first is bindings[13] and the last bindings[23]. If a slot is cast to a widget type
        // its view does not have, construction fails with a ClassCastException.
        super(component, view, 0
                , (DiscountFontTextView) bindings[13]
                , (LinearLayout) bindings[11]
                , (DiscountFontTextView) bindings[15]
                , (DiscountFontTextView) bindings[12]
                , (DiscountFontTextView) bindings[16]
                , (LinearLayout) bindings[19]
                , (ConstraintLayout) bindings[17]
                , (DiscountFontTextView) bindings[18]
                , (DiscountFontTextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[14]
                , (DiscountFontTextView) bindings[10]
                , (LinearLayout) bindings[1]
                , (DiscountFontTextView) bindings[26]
                , (LinearLayout) bindings[24]
                , (DiscountFontTextView) bindings[25]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[6]
                , (LinearLayout) bindings[5]
                , (DiscountFontTextView) bindings[4]
                , (DiscountFontTextView) bindings[3]
                , (ConstraintLayout) bindings[20]
                , (DiscountFontTextView) bindings[22]
                , (ImageView) bindings[21]
                , (LinearLayout) bindings[23]
        );
        // Starting at -1 sets every bit. invalidateAll below replaces it with 1. Either way the
        // binding counts as pending until the first pass runs.
        this.dirtyFlags = -1L;
        // The root is held only by this class and is not handed to the parent.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the plain tag comes before setRootTag so that it cannot erase the binding
        // reference stored on the root.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing bound, a pass does no more than mark the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the same lock as the writers lets a thread see a flag change made on
            // another thread.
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
