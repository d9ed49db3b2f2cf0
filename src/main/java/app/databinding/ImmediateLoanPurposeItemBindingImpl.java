package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ImmediateLoanPurposeItemBindingImpl extends ImmediateLoanPurposeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;

    static {
        // Slot 1 is the text and slot 2 the image; the constructor casts depend on these numbers.
        sViewsWithIds.put(R.id.immediate_loan_purpose_text, 1);
        sViewsWithIds.put(R.id.immediate_loan_purpose_img, 2);
    }

    public ImmediateLoanPurposeItemBindingImpl(DataBindingComponent component, View root) {
        // Three slots: the LinearLayout root at 0 plus the two mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ImmediateLoanPurposeItemBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Argument order is image, container, text, unlike the slot order, so the indices must
        // stay paired with their types.
        super(component, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (DiscountFontTextView) bindings[1]);
        // container is the root from slot 0; clearing its tag keeps it from being read as a
        // binding tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a pending flag; hasPendingBindings reports true until executeBindings resets it
            // to zero.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
