package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * The parent receives the ConstraintLayout root as its contentLayout field.
 */
public class SummaryTitleValueBindingImpl extends SummaryTitleValueBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title, value and extra value take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_holder, 1);
        sViewsWithIds.put(R.id.value_holder, 2);
        sViewsWithIds.put(R.id.extravalue_holder, 3);
    }

    private long mDirtyFlags = -1;

    public SummaryTitleValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root plus three ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SummaryTitleValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The extra value (slot 3) comes first, and the root (slot 0) is second in the parent's
        // order.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        // contentLayout is set by the parent constructor from bindings[0].
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single dirty bit makes a pending rebind visible.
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
