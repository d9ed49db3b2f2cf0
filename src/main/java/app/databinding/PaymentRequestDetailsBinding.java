/*
 * Binds a details panel with no variables: seventeen identified views under a constraint root,
 * made up of a main layout, a title, date, account and creator views, and four groups of
 * container, value and title. The public constructor collects the views into an eighteen-slot
 * array. The private one casts slots 1 to 17 to their view types for the superclass and keeps slot
 * 0 as the root. Rebinding sets nothing and only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class PaymentRequestDetailsBinding extends WorkflowDetailsAddedToSignerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // mainLayout takes slot 1, the title and the date, account and creator views take 2 to 5,
        // and the four container, value and title groups take 6-8, 9-11, 12-14 and 15-17.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mainLayout, 1);
        viewsWithIds.put(R.id.detailsTitle, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.account, 4);
        viewsWithIds.put(R.id.creator, 5);
        viewsWithIds.put(R.id.client_name_container, 6);
        viewsWithIds.put(R.id.client_name, 7);
        viewsWithIds.put(R.id.client_name_title, 8);
        viewsWithIds.put(R.id.client_owner_name_container, 9);
        viewsWithIds.put(R.id.client_owner_name, 10);
        viewsWithIds.put(R.id.client_owner_name_title, 11);
        viewsWithIds.put(R.id.payment_request_timestamp_container, 12);
        viewsWithIds.put(R.id.payment_request_timestamp, 13);
        viewsWithIds.put(R.id.payment_request_timestamp_title, 14);
        viewsWithIds.put(R.id.last_due_to_approval_container, 15);
        viewsWithIds.put(R.id.last_due_to_approval, 16);
        viewsWithIds.put(R.id.last_due_to_approval_title, 17);
    }
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaymentRequestDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the root slot 0 plus the seventeen mapped ids, the highest being 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    private PaymentRequestDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, not slot order. For example, the first
        // argument is slot 4, the account view, and the client name container (slot 6) comes
        // between its value (7) and its title (8).
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            );
        // Only slot 0 stays in this class; it is cast to the constraint root and its tag is
        // cleared before setRootTag attaches the binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
