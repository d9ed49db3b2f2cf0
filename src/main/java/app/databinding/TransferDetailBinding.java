/*
 * Binds a transfer-detail layout with 54 identified views, most grouped as container, value and
 * title. The public constructor fills a 55-slot array in one walk of the view tree and passes
 * every slot, root included, to the superclass as typed references. The constructor then clears
 * the tag on the inherited buttonContainer view, attaches the binding to its root, and requests
 * one rebind. Dirty state is a single long shared by invalidateAll, hasPendingBindings and
 * executeBindings under this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransferDetailBinding extends TransferDetailsViewBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * The ids run from 1 to 54, with slot 0 for the root, so mapBindings needs 54 + 1 = 55 entries.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
// Slot 1 is a lone title view; from slot 2 on, most fields take a run of consecutive slots.
sViewsWithIds.put(R.id.transfer_detail_title, 1);
sViewsWithIds.put(R.id.dateLayout, 2);
sViewsWithIds.put(R.id.dateOfAction, 3);
sViewsWithIds.put(R.id.dateOfActionTitle, 4);
sViewsWithIds.put(R.id.account_of_charge_layout, 5);
sViewsWithIds.put(R.id.account_of_charge, 6);
sViewsWithIds.put(R.id.account_of_charge_title, 7);
sViewsWithIds.put(R.id.account_name_container, 8);
sViewsWithIds.put(R.id.account_name, 9);
sViewsWithIds.put(R.id.account_name_title, 10);
sViewsWithIds.put(R.id.creator_name_container, 11);
sViewsWithIds.put(R.id.creator_name, 12);
sViewsWithIds.put(R.id.creator_name_title, 13);
sViewsWithIds.put(R.id.application_request_container, 14);
sViewsWithIds.put(R.id.application_request, 15);
sViewsWithIds.put(R.id.application_request_title, 16);
// The date-request row has only a container (17) and a value (18), with no title slot.
sViewsWithIds.put(R.id.date_request_container, 17);
sViewsWithIds.put(R.id.date_request, 18);
sViewsWithIds.put(R.id.last_due_to_approval_container, 19);
sViewsWithIds.put(R.id.last_due_to_approval, 20);
sViewsWithIds.put(R.id.last_due_to_approval_title, 21);
sViewsWithIds.put(R.id.makerOfActionLayout, 22);
sViewsWithIds.put(R.id.makerOfAction, 23);
sViewsWithIds.put(R.id.makerOfActionTitle, 24);
sViewsWithIds.put(R.id.beneficiary_hebrew_name_view, 25);
sViewsWithIds.put(R.id.beneficiary_hebrew_name_title, 26);
sViewsWithIds.put(R.id.beneficiary_hebrew_name_value, 27);
sViewsWithIds.put(R.id.beneficiary_english_name_view, 28);
sViewsWithIds.put(R.id.beneficiary_english_name_title, 29);
sViewsWithIds.put(R.id.beneficiary_english_name_value, 30);
sViewsWithIds.put(R.id.beneficiary_ID_view, 31);
sViewsWithIds.put(R.id.beneficiary_ID_title, 32);
sViewsWithIds.put(R.id.beneficiary_ID_value, 33);
sViewsWithIds.put(R.id.IBAN_number_view, 34);
sViewsWithIds.put(R.id.IBAN_number_title, 35);
sViewsWithIds.put(R.id.IBAN_number_value, 36);
sViewsWithIds.put(R.id.bank_view, 37);
sViewsWithIds.put(R.id.bank_title, 38);
sViewsWithIds.put(R.id.bank_value, 39);
sViewsWithIds.put(R.id.brunch_view, 40);
sViewsWithIds.put(R.id.brunch_title, 41);
sViewsWithIds.put(R.id.brunch_value, 42);
sViewsWithIds.put(R.id.account_number_view, 43);
sViewsWithIds.put(R.id.account_number_title, 44);
sViewsWithIds.put(R.id.account_number_value, 45);
// The transfer amount value at 48 is the only slot cast to DiscountAmountTextView, so the layout
// must use that type there.
sViewsWithIds.put(R.id.transfer_amount_view, 46);
sViewsWithIds.put(R.id.transfer_amount_title, 47);
sViewsWithIds.put(R.id.transfer_amount_value, 48);
sViewsWithIds.put(R.id.transfer_purpose_view, 49);
sViewsWithIds.put(R.id.transfer_purpose_title, 50);
sViewsWithIds.put(R.id.transfer_purpose_value, 51);
sViewsWithIds.put(R.id.transaction_reference_number_view, 52);
sViewsWithIds.put(R.id.transaction_reference_number_title, 53);
sViewsWithIds.put(R.id.transaction_reference_number_value, 54);
}

public TransferDetailBinding(DataBindingComponent bindingComponent, View root) {
    // The 55 must stay above the highest slot in sViewsWithIds, and any new id needs a matching
    // cast in the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
}
private TransferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave that view, in the superclass argument
    // order. For example, the IBAN row passes title 35, value 36, then container 34. Unlike the
    // other bindings, slot 0 (the root) also goes to the superclass, as a ConstraintLayout, so
    // this class declares no root field of its own.
    super(bindingComponent, root, 0
        , (DiscountFontTextView) bindings[35]
        , (DiscountFontTextView) bindings[36]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
        , (DiscountFontTextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (DiscountFontTextView) bindings[10]
        , (DiscountFontTextView) bindings[44]
        , (DiscountFontTextView) bindings[45]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
        , (DiscountFontTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (DiscountFontTextView) bindings[7]
        , (DiscountFontTextView) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (DiscountFontTextView) bindings[16]
        , (DiscountFontTextView) bindings[38]
        , (DiscountFontTextView) bindings[39]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
        , (DiscountFontTextView) bindings[29]
        , (DiscountFontTextView) bindings[30]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (DiscountFontTextView) bindings[26]
        , (DiscountFontTextView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (DiscountFontTextView) bindings[32]
        , (DiscountFontTextView) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (DiscountFontTextView) bindings[41]
        , (DiscountFontTextView) bindings[42]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
        , (DiscountFontTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (DiscountFontTextView) bindings[13]
        , (android.widget.LinearLayout) bindings[2]
        , (DiscountFontTextView) bindings[3]
        , (DiscountFontTextView) bindings[4]
        , (DiscountFontTextView) bindings[18]
        , (android.widget.LinearLayout) bindings[17]
        , (DiscountFontTextView) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        , (DiscountFontTextView) bindings[21]
        , (DiscountFontTextView) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (DiscountFontTextView) bindings[24]
        , (DiscountFontTextView) bindings[53]
        , (DiscountFontTextView) bindings[54]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
        , (DiscountFontTextView) bindings[47]
        , (DiscountAmountTextView) bindings[48]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (DiscountFontTextView) bindings[1]
        , (DiscountFontTextView) bindings[50]
        , (DiscountFontTextView) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
        );
    // buttonContainer is an inherited field, not declared here, and its tag is cleared before
    // setRootTag attaches the binding to root.
    this.buttonContainer.setTag(null);
    setRootTag(root);
    // Runs after setRootTag(root) so the dirty mark applies to a binding already attached to its root.
    // mDirtyFlags is set to 1 here, overwriting its initializer.
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        // The write is made under the monitor that executeBindings also takes, so a reset and an
        // invalidation cannot interleave.
        mDirtyFlags = 1L;
    }
    // This is outside the lock; it schedules a later executeBindings call rather than binding now.
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
        // After the first executeBindings, this stays false until invalidateAll runs again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
}
// No variables to bind: only clears the dirty flags.
@Override
protected void executeBindings() {
    synchronized(this) {
        // There are no variables to push into views, so this reset is the whole binding pass.
        mDirtyFlags = 0;
    }
}
/**
 * This initializer runs after the super constructor but before the rest of this constructor's
 * body. So invalidateAll() later in the constructor replaces this value with 1.
 */
private long mDirtyFlags = 0xffffffffffffffffL;
}
