/*
 * Binds a phone-number update dialog: an exit icon, an info area with a title, two phone edit
 * fields with their lines and labels, an explanation, an error row, a shadowed confirm button and
 * a loading view. The constructor scans the root into a seventeen-slot array and passes all
 * seventeen slots, the root included, to the superclass. The root is then reached through the
 * inherited progressLayout field. The dirty flag is the only state; invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PhoneChangeBinding extends UpdatePhoneDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sixteen ids take slots 1 to 16, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.exitIcon, 1);
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.phoneEdit, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.newPhone, 6);
        sViewsWithIds.put(R.id.reEnterphone, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.rePhone, 9);
        sViewsWithIds.put(R.id.explanation, 10);
        sViewsWithIds.put(R.id.errorLayout, 11);
        sViewsWithIds.put(R.id.error_text, 12);
        sViewsWithIds.put(R.id.errorSign, 13);
        sViewsWithIds.put(R.id.shadowLayout, 14);
        sViewsWithIds.put(R.id.confirm, 15);
        sViewsWithIds.put(R.id.loading_view, 16);
    }

    /**
     * Starts with every bit set, so the binding is pending from construction.
     */
    private long dirtyFlags = -1;
    public PhoneChangeBinding(DataBindingComponent bindingComponent, View root) {
        // The 17 is the root plus sixteen ids. The two edit fields in slots 4 and 7 must be the
        // custom edit text type, or the casts below throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PhoneChangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order for the superclass: 15, 11, 13, 12, 1, 10, 2, 5, 8, 16, 0, 6, 4, 7, 9,
        // 14, 3. The root in slot 0 is the eleventh argument.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[7]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        // No root field is declared here, so the tag is cleared through the inherited
        // progressLayout field.
        this.progressLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flag; there are no values to bind.
                dirtyFlags = 0x0L;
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
            // Written under the lock, so it cannot interleave with the reset in executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
