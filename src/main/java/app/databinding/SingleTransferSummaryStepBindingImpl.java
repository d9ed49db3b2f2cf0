package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Summary card binding; its header and list views are passed as two RecyclerViews.
 */
public class SingleTransferSummaryStepBindingImpl extends SingleTransferSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;

    static {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(R.id.topCard, 1);
        viewIdToIndex.put(R.id.asked, 2);
        viewIdToIndex.put(R.id.amount, 3);
        viewIdToIndex.put(R.id.beneficiary, 4);
        // This id comes from a library R class and has to be the one the layout uses for slot 5.
        viewIdToIndex.put(com.google.android.material.R.id.image, 5);
        viewIdToIndex.put(R.id.headerRecyclerView, 6);
        viewIdToIndex.put(R.id.summaryRecyclerView, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SingleTransferSummaryStepBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIdToIndex));
    }

    private SingleTransferSummaryStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two RecyclerViews (6 and 7) share a type, so swapping them would compile but bind
        // the header list to the summary field.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[3]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[4]
                , (RecyclerView) bindings[6]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[7]
                , (CardView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Any non-zero value means bindings are pending.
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
        // No variables are declared; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
