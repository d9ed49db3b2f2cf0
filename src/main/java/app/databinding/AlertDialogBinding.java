/*
 * Binds an alert-dialog layout that contains no data expressions. The public constructor resolves
 * ten view slots by id with mapBindings, and the private one casts each slot and hands it to
 * GenericPopUpBinding's constructor. After construction the class only tracks one dirty bit.
 * invalidateAll sets that bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Expression-free binding whose root is exposed by the parent as header.
 */
public class AlertDialogBinding extends GenericPopUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 9; slot 0 is left out and holds the root. The title and message
     * slots are looked up under ids from the Firebase and Material R classes, not from the app's
     * own R.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.exit, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(com.google.android.material.R.id.message, 4);
        sViewsWithIds.put(R.id.buttonsView, 5);
        sViewsWithIds.put(R.id.right_button, 6);
        sViewsWithIds.put(R.id.right_button_text, 7);
        sViewsWithIds.put(R.id.left_button, 8);
        sViewsWithIds.put(R.id.left_button_text, 9);
    }

    /**
     * Starts at -1, with every bit set, so the binding reads as dirty before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public AlertDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for ten slots: the root at 0 plus the nine mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional against the parent constructor. For example, the two
        // ShadowWithRadiusLayout casts take slots 8 and 6, which sViewsWithIds ties to left_button
        // and right_button.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );
        // the root layout is held by the parent binding
        header.setTag(null);
        // Stores this binding on the root view first, so it can be looked up from that view, then
        // marks the binding dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x1 is ever set. requestRebind is called after the lock is released, so the
     * scheduling work never runs while this instance's monitor is held.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs; for example, a flag value of 0x1
     * gives true and 0 gives false. The flag is read under the same lock that guards its writes.
     */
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
    protected void executeBindings() {
        // no binding expressions in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
