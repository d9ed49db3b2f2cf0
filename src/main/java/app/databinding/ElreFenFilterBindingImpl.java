package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;

/**
 * Two-view binding over a root LinearLayout held here.
 */
public class ElreFenFilterBindingImpl extends ElreFenFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Slot 0 is the root, so children start at 1; size 3 below must cover index 2.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.mainLayout, 1);
        viewIdToIndex.put(R.id.textLink, 2);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout25;

    public ElreFenFilterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }

    private ElreFenFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: mainLayout first, then the link button.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (DiscountFontButton) bindings[2]
        );
        this.rootLayout25 = (LinearLayout) bindings[0];
        this.rootLayout25.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single non-zero bit forces one pass even though nothing is bound.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id; no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
