/*
 * Binds the edit top bar: a 7-slot array holds the root and six views found by id, which are the
 * bar container and the edit, delete and exit controls. The private constructor casts each slot to
 * the superclass field type in the superclass order. One dirty flag, guarded by this object's
 * lock, is set by invalidateAll and cleared by executeBindings, and no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

public class EditTopBarBinding extends DeclarationsContextualBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final ConstraintLayout rootLayout;

    static {
        // Slot numbers follow this table, so topBar is slot 1 and exitButton is slot 6. With root
        // slot 0, that makes the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.editIcon, 2);
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.deleteIcon, 4);
        sViewsWithIds.put(R.id.deleteText, 5);
        sViewsWithIds.put(R.id.exitButton, 6);
    }

    // members
    private long mDirtyFlags = -1L;

    public EditTopBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                7, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state. No view properties are set.
            mDirtyFlags = 0;

        }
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
            // Marks one bit dirty so that hasPendingBindings returns true, then schedules the
            // rebind.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private EditTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments start with deleteIcon (slot 4) and end with topBar (slot 1). Casts must
        // match the layout's view types: editText and deleteText are DiscountFontButton, and
        // topBar is ShadowWithRadiusLayout.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (DiscountFontButton) bindings[5]
                , (ImageView) bindings[2]
                , (DiscountFontButton) bindings[3]
                , (ImageView) bindings[6]
                , (ShadowWithRadiusLayout) bindings[1]);

        // Slot 0 is the root. Clearing its tag and then calling setRootTag ties the root view to
        // this binding.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // view binding
        setRootTag(root);
        invalidateAll();
    }

}
