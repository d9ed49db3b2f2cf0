/*
 * Holds the views of a list-style item: a ConstraintLayout root with a main layout, an account
 * number, a line and an icon. The root is cast into a local field and the four views with ids are
 * passed to the superclass. invalidateAll, hasPendingBindings and executeBindings share one dirty
 * flag under the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class MainItemBinding extends AccountNumberSelectionForeignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.accountNumber, 2);
        sViewsWithIds.put(R.id.line, 3);
        // icon is an id from a library R class; the lookup uses only its numeric value.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    public MainItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order puts the icon (slot 4) before the line (slot 3).
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root must be a ConstraintLayout or this cast throws.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x1 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
