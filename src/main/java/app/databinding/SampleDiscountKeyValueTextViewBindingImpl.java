package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class SampleDiscountKeyValueTextViewBindingImpl extends SampleDiscountKeyValueTextViewBinding  {

    /**
     * No included layouts; only the five ids below are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.discountKeyValueTextView_Key, 1);
        sViewsWithIds.put(R.id.discountKeyValueTextView_TextViewValue, 2);
        sViewsWithIds.put(R.id.discountKeyValueTextView_AmountViewValue, 3);
        // The barrier is a ConstraintLayout helper, not a drawn view, but it still takes a slot in
        // the bindings array.
        sViewsWithIds.put(R.id.discountKeyValueTextView_barrier, 4);
        sViewsWithIds.put(R.id.discountKeyValueTextView_icon, 5);
    }
    private final ConstraintLayout rootLayout;

    public SampleDiscountKeyValueTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 6 covers the root plus indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SampleDiscountKeyValueTextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts the amount value at 3 first, then the barrier at 4 and the
        // icon at 5, then the key at 1 and the text value at 2.
        super(bindingComponent, root, 0
            , (DiscountAmountTextView) bindings[3]
            , (Barrier) bindings[4]
            , (ImageView) bindings[5]
            , (DiscountFontTextView) bindings[1]
            , (DiscountFontTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Cleared so the root's tag is not read as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variables are bound.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions, so executing resets the flag only.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
