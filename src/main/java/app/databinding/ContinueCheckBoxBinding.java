/*
 * Binds a footer layout with an error row, a check box and a continue button to the superclass
 * view fields, using nine array slots. mapBindings fills the slots from the id table, with the
 * root in slot 0. The private constructor then passes the slots on in the superclass's parameter
 * order. The dirty flag only records whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ContinueCheckBoxBinding extends CheckBoxButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Slots 1 to 8 come from view ids, one of them resolved from a library R class rather than
        // the app's own. Slot 0 is the tagged root. The count of 9 passed to mapBindings covers
        // slots 0 to 8.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.error_layout, 1);
        viewIdToIndex.put(com.google.firebase.R.id.icon, 2);
        viewIdToIndex.put(R.id.error_message, 3);
        viewIdToIndex.put(R.id.checkBoxFrame, 4);
        viewIdToIndex.put(R.id.check_box, 5);
        viewIdToIndex.put(R.id.check_box_text, 6);
        viewIdToIndex.put(R.id.ContinueButtonBackground, 7);
        viewIdToIndex.put(R.id.ContinueButtonText, 8);
    }

    public ContinueCheckBoxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    private ContinueCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is passed as the last superclass argument instead of
        // being kept in a field of this class.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (DiscountFontTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (DiscountFontTextView) bindings[3]
                , (ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // Clears the binding tag on the footerLayout field held by the superclass. setRootTag then
        // ties this binding to the root view.
        this.footerLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    /**
     * With nothing to evaluate, executing only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    /**
     * Sets the pending flag to 0x1 and asks for a rebind. The constructor calls this, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any id without storing a value, as no variables exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
