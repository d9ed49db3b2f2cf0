package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Item binding with an icon and a text; the root is passed to the parent as itemLayout.
 */
public class SearchByMovementTypeItemBindingImpl extends SearchMovementTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Slot 0 is the root, so the two children use 1 and 2 within the 3-slot array.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.Icon, 1);
        viewIdToIndex.put(R.id.Text, 2);
    }

    public SearchByMovementTypeItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }

    private SearchByMovementTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root cast at slot 0 is the last argument and must stay a LinearLayout to match the
        // parent.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DiscountFontTextView) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.itemLayout.setTag(null);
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
            // One bit schedules the initial no-op pass.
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
        // Every id is accepted; there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
