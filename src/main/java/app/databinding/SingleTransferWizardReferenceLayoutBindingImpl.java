package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binds message, reference and timestamp rows under a LinearLayout root.
 */
public class SingleTransferWizardReferenceLayoutBindingImpl extends SingleTransferWizardReferenceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each row is a layout followed by its value; the reference title is given the later slot
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.default_message_layout, 1);
        sViewsWithIds.put(R.id.default_message_value, 2);
        sViewsWithIds.put(R.id.reference_num_layout, 3);
        sViewsWithIds.put(R.id.reference_num_value, 4);
        sViewsWithIds.put(R.id.reference_num_title, 5);
        sViewsWithIds.put(R.id.timestamp_layout, 6);
        sViewsWithIds.put(R.id.timestamp_value, 7);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public SingleTransferWizardReferenceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is the root plus seven ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SingleTransferWizardReferenceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reference title (slot 5) is passed before its value (slot 4), following the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared so the root can carry this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers the whole binding.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
