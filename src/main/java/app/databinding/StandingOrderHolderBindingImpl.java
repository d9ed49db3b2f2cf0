package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class StandingOrderHolderBindingImpl extends StandingOrderHolderBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.contextual, 5);
        sViewsWithIds.put(R.id.transfers, 6);
    }

    private long mDirtyFlags = -1L;

    public StandingOrderHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private StandingOrderHolderBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root,
                                @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[3],
                (android.widget.ImageView) bindings[5],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
        );

        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
