/*
 * Binds a multi-signature list item layout to the thirteen view fields of
 * MultiSignatureActionItemBinding. mapBindings fills fourteen slots: the root ConstraintLayout at
 * 0, the card at 1 and the action status view at 2. After those come ids named for the acceptable
 * error at 3 to 6, for the unacceptable error at 7 to 10, and for commission confirmation at 11 to
 * 13. The private constructor casts each slot and passes the slots in the parent's order. Nothing
 * is bound to the views; the dirty flag only tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MultiSignatureItemBinding extends MultiSignatureActionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemCardView, 1);
        sViewsWithIds.put(R.id.multi_signature_action_item, 2);
        sViewsWithIds.put(R.id.multi_signature_acceptable_error, 3);
        sViewsWithIds.put(R.id.multi_signature_acceptable_error_title, 4);
        sViewsWithIds.put(R.id.multi_signature_acceptable_error_subtitle, 5);
        sViewsWithIds.put(R.id.multi_signature_acceptable_error_approve_icon, 6);
        // Slot 7 reaches the parent among the unacceptable-error views, after slot 8 and before
        // slot 9.
        sViewsWithIds.put(R.id.multi_signature_unacceptable_error_approve_text, 7);
        sViewsWithIds.put(R.id.multi_signature_unacceptable_error, 8);
        sViewsWithIds.put(R.id.multi_signature_unacceptable_error_icon, 9);
        sViewsWithIds.put(R.id.multi_signature_unacceptable_error_text, 10);
        sViewsWithIds.put(R.id.multi_signature_confirmation_commissions, 11);
        sViewsWithIds.put(R.id.multi_signature_confirmation_commissions_subtitle, 12);
        sViewsWithIds.put(R.id.multi_signature_confirmation_commissions_text, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flag
    private  long dirtyFlags = -1L;

    public MultiSignatureItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen ids above, the highest being 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MultiSignatureItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to ActionStatusRecyclerItemCustomView, so the layout must use that view
        // class under multi_signature_action_item or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10]
            );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the flag and the scheduled rebind are set only once every field has been
        // assigned.
        invalidateAll();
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0x0L;
        }
    }
}
