package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class SecondStepMultipleTransfersHolderBindingImpl extends SecondStepTransferHolderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.details, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.contextualOptions, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.enterAmount, 6);
        sViewsWithIds.put(R.id.error, 8);
        sViewsWithIds.put(R.id.error2, 9);
        sViewsWithIds.put(R.id.error3, 10);
        sViewsWithIds.put(R.id.error4, 11);
        sViewsWithIds.put(R.id.error5, 12);
        sViewsWithIds.put(R.id.errorIcon, 7);
    }

    private long mDirtyFlags = -1L;

    public SecondStepMultipleTransfersHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SecondStepMultipleTransfersHolderBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root,
                                   @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText) bindings[6],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[10],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[12],
                (android.widget.ImageView) bindings[7],
                (android.widget.ImageView) bindings[5],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1]
        );

        this.summaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
