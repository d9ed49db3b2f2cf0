/*
 * Holds the views of an error layout with a continue and an add-beneficiary text. The root
 * LinearLayout is kept in its own field, and the six views with ids go to the superclass
 * constructor. invalidateAll marks a rebind and schedules it, and executeBindings only clears the
 * lock-guarded flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ErrorLayoutBinding extends CheckCancellationContinueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.error_layout, 1);
        sViewsWithIds.put(R.id.guideline_error_layout_start, 2);
        sViewsWithIds.put(R.id.guideline_error_layout_end, 3);
        sViewsWithIds.put(R.id.error_text, 4);
        sViewsWithIds.put(R.id.continue_button_text, 5);
        sViewsWithIds.put(R.id.add_beneficiary_button_text, 6);
    }
    // views
    @NonNull
    private final LinearLayout mRootLayout;

    public ErrorLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus ids 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ErrorLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the superclass constructor; both guidelines are passed end (slot 3)
        // before start (slot 2).
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Slot 0 is the root; a root that is not a LinearLayout fails here with
        // ClassCastException.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag so the root's tag is free for other use.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first bind.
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
