package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NameSelectionStepBindingImpl extends NameSelectionStepBinding  {

    /**
     * No included layouts; only the three ids below are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        // The icon id comes from the com.google.firebase R class, while the other two are
        // qualified with the app's R.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.beneficiaryName, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator2, 3);
    }
    private final ConstraintLayout rootLayout;

    public NameSelectionStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A size of 4 covers the root plus indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NameSelectionStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass: name at 2, separator at 3 as a plain View, then icon
        // at 1.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[2]
            , (View) bindings[3]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Cleared so the root's tag is not read as a binding tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind is scheduled.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; no variables are bound.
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
