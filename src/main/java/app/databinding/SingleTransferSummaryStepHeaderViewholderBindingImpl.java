package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Header binding for a transfer summary: amount, beneficiary, image and a top card, with the root
 * held locally.
 */
public class SingleTransferSummaryStepHeaderViewholderBindingImpl extends TransferSummaryHeaderBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.asked, 2);
        viewsWithIds.put(R.id.amount, 3);
        viewsWithIds.put(R.id.beneficiary, 4);
        // This id comes from the material library's R, not the app's, so the layout's view must
        // use that same id.
        viewsWithIds.put(com.google.android.material.R.id.image, 5);
    }

    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public SingleTransferSummaryStepHeaderViewholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SingleTransferSummaryStepHeaderViewholderBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (DiscountAmountTextView) bindings[3]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[4]
                , (ImageView) bindings[5]
                , (CardView) bindings[1]
        );
        // Slot 0 is the root; it is not a superclass field, so it is kept here.
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0;
        }
    }
}
