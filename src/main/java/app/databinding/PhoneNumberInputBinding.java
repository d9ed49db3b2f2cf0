/*
 * Binds a phone-number input layout of ten views. mapBindings collects them by id into a ten-slot
 * array. Unlike its siblings, the class passes the root, slot 0, straight to the superclass and
 * keeps no root field of its own. The dirty flag follows the usual pattern: set by invalidateAll,
 * cleared by executeBindings, both under this object's lock.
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class PhoneNumberInputBinding extends LoginInputFieldBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public PhoneNumberInputBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // 10 slots: the root at 0 plus the nine ids registered in the static block, textLayout at
        // 1 up to noteText at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, PhoneNumberInputBinding.sIncludes, PhoneNumberInputBinding.sViewsWithIds));
    }

    private PhoneNumberInputBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // Slot 2 (eye_error_icon) comes first as an ImageView, slot 0 is passed as the
        // ConstraintLayout root, and slot 3 (textAndHint) is the only edit text. A view of another
        // type throws ClassCastException before any field is set.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (ImageView)bindings[4], (ImageView)bindings[5], (ConstraintLayout)bindings[0], (LinearLayout)bindings[6], (DiscountFontTextView)bindings[9], (DiscountFontTextView)bindings[7], (DiscountFontTextView)bindings[8], (DiscountFontEditText)bindings[3], (LinearLayout)bindings[1]);
        this.mDirtyFlags = -1;
        // rootLayout is the superclass field filled from slot 0 in the call above, so this can
        // only run after super returns.
        this.rootLayout.setTag((Object)null);
        // Lets the binding be found from the root view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; no view is changed.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.textLayout, 1);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.eye_error_icon, 2);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.textAndHint, 3);
        PhoneNumberInputBinding.sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.line, 5);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.noteLayout, 6);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.noteTextPhone, 7);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.noteTextSMS, 8);
        PhoneNumberInputBinding.sViewsWithIds.put(R.id.noteText, 9);
    }
}
