/*
 * Binds a ConstraintLayout screen of labelled detail rows (date, charge account, maker, owner,
 * payment timestamp, bank, branch, account, description and others) to view references. The public
 * constructor walks the inflated tree with mapBindings, using the static id-to-slot table, and
 * passes the resulting array to the private constructor. That constructor hands each view to the
 * superclass in the superclass's argument order. No variables are bound: dirtyFlags only records
 * whether a rebind is pending, invalidateAll marks one and schedules it, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ActionDetailsBinding extends MultiRowDetailBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;

    public ActionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 47 is the 46 mapped ids plus slot 0 for the root, so every index used
        // below must stay under 47.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private ActionDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 tells the base class there are no observable fields to track. Each cast
        // reads the slot the static table assigned; for example, R.id.account is put at 42, so
        // bindings[42] is the account text. Changing a slot on one side only hands the wrong view
        // to the superclass, or throws ClassCastException if the widget type differs.
        super(bindingComponent, root,
                0, (DiscountFontTextView) bindings[42],
                (LinearLayout) bindings[41],
                (DiscountFontTextView) bindings[6],
                (LinearLayout) bindings[5],
                (DiscountFontTextView) bindings[7],
                (DiscountFontTextView) bindings[43],
                (DiscountFontTextView) bindings[36],
                (LinearLayout) bindings[35],
                (DiscountFontTextView) bindings[37],
                (DiscountFontTextView) bindings[33],
                (LinearLayout) bindings[32],
                (DiscountFontTextView) bindings[34],
                (DiscountFontTextView) bindings[39],
                (LinearLayout) bindings[38],
                (DiscountFontTextView) bindings[40],
                (DiscountFontTextView) bindings[12],
                (LinearLayout) bindings[11],
                (DiscountFontTextView) bindings[13],
                (DiscountFontTextView) bindings[21],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[2],
                (DiscountFontTextView) bindings[3],
                (DiscountFontTextView) bindings[4],
                (DiscountFontTextView) bindings[22],
                (DiscountFontTextView) bindings[45],
                (LinearLayout) bindings[44],
                (DiscountFontTextView) bindings[46],
                (DiscountFontTextView) bindings[27],
                (LinearLayout) bindings[26],
                (DiscountFontTextView) bindings[28],
                (DiscountFontTextView) bindings[18],
                (LinearLayout) bindings[17],
                (DiscountFontTextView) bindings[19],
                (DiscountFontTextView) bindings[9],
                (LinearLayout) bindings[8],
                (DiscountFontTextView) bindings[10],
                (LinearLayout) bindings[1],
                (DiscountFontTextView) bindings[15],
                (LinearLayout) bindings[14],
                (DiscountFontTextView) bindings[16],
                (DiscountFontTextView) bindings[24],
                (LinearLayout) bindings[23],
                (DiscountFontTextView) bindings[25],
                (DiscountFontTextView) bindings[30],
                (LinearLayout) bindings[29],
                (DiscountFontTextView) bindings[31]);
        // Slot 0 holds the root view; the table assigns no id to it, since its slots start at 1.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain view tag on the root layout; setRootTag then records this binding
        // against root so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1, leaving exactly one pending rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views. The only effect is clearing the flags under the same
        // lock invalidateAll uses, so afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array mapBindings returns. Slots 1 to 46
        // are dense, one per view, so a new view would take 47, and the size in the public
        // constructor would become 48.
        sViewsWithIds.put(R.id.moreFieldsForWF, 1);
        sViewsWithIds.put(R.id.dateLayout, 2);
        sViewsWithIds.put(R.id.dateOfAction, 3);
        sViewsWithIds.put(R.id.dateOfActionTitle, 4);
        sViewsWithIds.put(R.id.account_of_charge_layout, 5);
        sViewsWithIds.put(R.id.account_of_charge, 6);
        sViewsWithIds.put(R.id.account_of_charge_title, 7);
        sViewsWithIds.put(R.id.makerOfActionLayout, 8);
        sViewsWithIds.put(R.id.makerOfAction, 9);
        sViewsWithIds.put(R.id.makerOfActionTitle, 10);
        sViewsWithIds.put(R.id.client_owner_name_layout, 11);
        sViewsWithIds.put(R.id.client_owner_name, 12);
        sViewsWithIds.put(R.id.client_owner_name_title, 13);
        sViewsWithIds.put(R.id.payment_request_timestamp_layout, 14);
        sViewsWithIds.put(R.id.payment_request_timestamp, 15);
        sViewsWithIds.put(R.id.payment_request_timestamp_title, 16);
        sViewsWithIds.put(R.id.last_due_to_approval_layout, 17);
        sViewsWithIds.put(R.id.last_due_to_approval, 18);
        sViewsWithIds.put(R.id.last_due_to_approval_title, 19);
        sViewsWithIds.put(R.id.date_day_Layout, 20);
        sViewsWithIds.put(R.id.date_day, 21);
        sViewsWithIds.put(R.id.day_dateTitle, 22);
        sViewsWithIds.put(R.id.repsLayout, 23);
        sViewsWithIds.put(R.id.reps, 24);
        sViewsWithIds.put(R.id.repsTitle, 25);
        sViewsWithIds.put(R.id.indexingLayout, 26);
        sViewsWithIds.put(R.id.indexing, 27);
        sViewsWithIds.put(R.id.indexingTitle, 28);
        sViewsWithIds.put(R.id.to_beneficiaryLayout, 29);
        sViewsWithIds.put(R.id.to_beneficiary, 30);
        sViewsWithIds.put(R.id.to_beneficiaryTitle, 31);
        sViewsWithIds.put(R.id.ben_id_layout, 32);
        sViewsWithIds.put(R.id.ben_id, 33);
        sViewsWithIds.put(R.id.ben_id_title, 34);
        sViewsWithIds.put(R.id.bankLayout, 35);
        sViewsWithIds.put(R.id.bank, 36);
        sViewsWithIds.put(R.id.bankTitle, 37);
        sViewsWithIds.put(R.id.branchLayout, 38);
        sViewsWithIds.put(R.id.branch, 39);
        sViewsWithIds.put(R.id.branchTitle, 40);
        sViewsWithIds.put(R.id.accountLayout, 41);
        sViewsWithIds.put(R.id.account, 42);
        sViewsWithIds.put(R.id.accountTitle, 43);
        sViewsWithIds.put(R.id.descriptionLayout, 44);
        sViewsWithIds.put(R.id.description, 45);
        sViewsWithIds.put(R.id.descriptionTitle, 46);
    }
}
