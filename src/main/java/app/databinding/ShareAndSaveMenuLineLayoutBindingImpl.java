package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * The plain R here is the library one, so the name id is spelled with its full package.
 */
public class ShareAndSaveMenuLineLayoutBindingImpl extends ShareSaveMenuLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        // Both ids must match the ones in the layout, or the slot stays null.
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.icon, 1);
        viewIdToIndex.put(com.ideomobile.DiscountBusiness.R.id.name, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShareAndSaveMenuLineLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdToIndex));
    }

    private ShareAndSaveMenuLineLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Icon at slot 1 and name at slot 2, in the parent's parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Non-zero means a pass is pending until executeBindings runs.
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
        // Every id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
