/*
 * Binds the approval-details layout. The public constructor walks the inflated view tree once and
 * collects 25 identified views plus the root into a 26-slot array. It then passes those views to
 * the superclass constructor as typed references. There are no bound variables, so the only state
 * is mDirtyFlags: invalidateAll sets it to 1, hasPendingBindings tests it against zero, and
 * executeBindings resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ApprovalDetailsBinding extends CardsListBinding {
private static final ViewDataBinding.IncludedLayouts sIncludes = null;
/**
 * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the slots
 * run 1 to 25 and the array needs 25 + 1 = 26 entries.
 */
private static final SparseIntArray sViewsWithIds = new SparseIntArray();

static {
sViewsWithIds.put(R.id.topCard, 1);
sViewsWithIds.put(R.id.detailsLayout, 2);
sViewsWithIds.put(R.id.creator, 3);
sViewsWithIds.put(R.id.date_info, 4);
sViewsWithIds.put(R.id.date, 5);
sViewsWithIds.put(R.id.operation_date_title, 6);
sViewsWithIds.put(R.id.line, 7);
sViewsWithIds.put(R.id.buttons_layout, 8);
sViewsWithIds.put(R.id.buttonsLayout, 9);
sViewsWithIds.put(R.id.note_for_next_signer_layout, 10);
sViewsWithIds.put(R.id.note_icon, 11);
sViewsWithIds.put(R.id.note_for_next_signer, 12);
sViewsWithIds.put(R.id.update_signers_layout, 13);
sViewsWithIds.put(R.id.update_signers_icon, 14);
sViewsWithIds.put(R.id.update_signers, 15);
sViewsWithIds.put(R.id.recyclerCard, 16);
sViewsWithIds.put(R.id.recyclerView, 17);
sViewsWithIds.put(R.id.multipleSignaturesLayout, 18);
sViewsWithIds.put(R.id.imageMultipleSignatures, 19);
sViewsWithIds.put(R.id.textMultipleSignatures, 20);
sViewsWithIds.put(R.id.smsCard, 21);
sViewsWithIds.put(R.id.smsLayout, 22);
sViewsWithIds.put(R.id.sendSMS, 23);
sViewsWithIds.put(R.id.smsText, 24);
sViewsWithIds.put(R.id.sms_info, 25);
}
private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

public ApprovalDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The count 26 must exceed the highest slot in sViewsWithIds, so adding an id means raising
    // this count and adding a matching cast below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
}
private ApprovalDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot that sViewsWithIds gave that view; for example, bindings[8] is the
    // R.id.buttons_layout view cast to CardView. The arguments follow the superclass constructor's
    // order, not slot order. If a cast type does not match the view in the layout, the cast throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (DiscountFontTextView) bindings[3]
        , (DiscountFontTextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (DiscountFontTextView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (DiscountFontTextView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.ImageView) bindings[23]
        , (androidx.cardview.widget.CardView) bindings[21]
        , (android.widget.ImageView) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (DiscountFontTextView) bindings[24]
        , (DiscountFontTextView) bindings[20]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (DiscountFontTextView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        );
    // Slot 0 is the root view, kept in this class rather than passed to the superclass.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // mapBindings found this view by its tag; once the view is held in a field, the tag is
    // cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flags drop from all ones to 1 after setRootTag(root).
    invalidateAll();
}
// Marks the whole binding dirty.
@Override
public void invalidateAll() {
    synchronized(this) {
        // This write happens under the same monitor that hasPendingBindings and executeBindings
        // take, so a call from another thread sees the new value.
        mDirtyFlags = 1L;
    }
    // requestRebind runs outside the lock and schedules executeBindings rather than running it
    // now.
    requestRebind();
}
// True while any binding is dirty.
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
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
        mDirtyFlags = 0;
    }
}
/**
 * Only zero versus nonzero matters, because hasPendingBindings tests != 0 and executeBindings does
 * no per-bit work.
 */
private long mDirtyFlags = 0xffffffffffffffffL;
}
