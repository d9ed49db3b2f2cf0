/*
 * Binds an editable row of an edit text, a title and two image views, with no bound variables.
 * mapBindings fills an array of views by slot, and the private constructor passes them to the
 * superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class EditableRowBinding extends CheckDepositManualFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.delete, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * -1 sets every bit so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public EditableRowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 5 slots: the root plus the four ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditableRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is delete (slot 2), line (slot 3), text (slot 1) as the edit field,
        // then title (slot 4); a wrong order fails a cast or fills the wrong field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (DiscountFontEditText) bindings[1]
                , (DiscountFontTextView) bindings[4]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag under the lock and only then asks for a rebind, so the request always
            // finds the binding dirty.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
