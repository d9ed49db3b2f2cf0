package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds a details layout of label and value rows, most in triplets of container, value and title.
 */
public class SingleTransferDetailsHolderBindingImpl extends SingleTransferDetailsHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // The extra fields container takes slot 1 and is passed near the end of the superclass
        // call.
        sViewsWithIds.put(R.id.moreFieldsForWF, 1);
        sViewsWithIds.put(R.id.dateLayout, 2);
        // Rows follow a pattern of container, value, then title, e.g. 2, 3 and 4 for the date row.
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
        sViewsWithIds.put(R.id.date_request_container, 17);
        // The request date row has a container and a value but no title, so the triplet pattern
        // shifts by one after slot 18.
        sViewsWithIds.put(R.id.date_request, 18);
        // From here the triplets resume, starting at slot 19.
        sViewsWithIds.put(R.id.last_due_to_approval_container, 19);
        sViewsWithIds.put(R.id.last_due_to_approval, 20);
        sViewsWithIds.put(R.id.last_due_to_approval_title, 21);
        sViewsWithIds.put(R.id.makerOfActionLayout, 22);
        sViewsWithIds.put(R.id.makerOfAction, 23);
        sViewsWithIds.put(R.id.makerOfActionTitle, 24);
        sViewsWithIds.put(R.id.dayLayout, 25);
        sViewsWithIds.put(R.id.day, 26);
        sViewsWithIds.put(R.id.dayTitle, 27);
        sViewsWithIds.put(R.id.to_beneficiaryLayout, 28);
        sViewsWithIds.put(R.id.to_beneficiary, 29);
        sViewsWithIds.put(R.id.to_beneficiaryTitle, 30);
        sViewsWithIds.put(R.id.beneficiaryIdLayout, 31);
        sViewsWithIds.put(R.id.beneficiaryId, 32);
        sViewsWithIds.put(R.id.beneficiaryIdTitle, 33);
        sViewsWithIds.put(R.id.bankLayout, 34);
        sViewsWithIds.put(R.id.bank, 35);
        sViewsWithIds.put(R.id.bankTitle, 36);
        sViewsWithIds.put(R.id.branchLayout, 37);
        sViewsWithIds.put(R.id.branch, 38);
        sViewsWithIds.put(R.id.branchTitle, 39);
        sViewsWithIds.put(R.id.accountLayout, 40);
        sViewsWithIds.put(R.id.account, 41);
        sViewsWithIds.put(R.id.accountTitle, 42);
        sViewsWithIds.put(R.id.descriptionLayout, 43);
        sViewsWithIds.put(R.id.description, 44);
        sViewsWithIds.put(R.id.descriptionTitle, 45);
        sViewsWithIds.put(R.id.type_layout, 46);
        // The last triplet ends at slot 48, so the array needs 49 slots.
        sViewsWithIds.put(R.id.type, 47);
        sViewsWithIds.put(R.id.type_title, 48);
    }

    public SingleTransferDetailsHolderBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Forty-nine slots: the root at 0 plus the forty-eight ids mapped above; a new id needs a
        // higher count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flags is the whole of executeBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A value of -1 from construction or 1 from invalidateAll both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty; requestRebind then schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SingleTransferDetailsHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which starts with the account row at
        // slots 41, 40 and 42 rather than slot 1.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[41]
                , (android.widget.LinearLayout) bindings[40]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[42]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[35]
                , (android.widget.LinearLayout) bindings[34]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[36]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[32]
                , (android.widget.LinearLayout) bindings[31]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[33]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[38]
                , (android.widget.LinearLayout) bindings[37]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[39]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[26]
                , (android.widget.LinearLayout) bindings[25]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[27]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[44]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[45]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
                , (android.widget.LinearLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[30]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[47]
                , (android.widget.LinearLayout) bindings[46]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[48]
        );
        // Slot 0 is the root ConstraintLayout set by mapBindings.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it is not read again as a tagged view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass after setup.
        invalidateAll();
    }


}
