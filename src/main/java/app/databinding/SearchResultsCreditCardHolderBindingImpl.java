package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a credit card search result: date, card number, title, amount, icon, options button
 * and installments.
 */
public class SearchResultsCreditCardHolderBindingImpl extends SearchResultsCreditCardHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mRootView;
    /**
     * -1 keeps the binding pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.cardNumber, 2);
        // Title and icon ids come from the firebase R class; the rest come from the app's R class.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 5);
        sViewsWithIds.put(R.id.contextualOptions, 6);
        // Seven tracked views plus the root at slot 0 give the size 8 passed below.
        sViewsWithIds.put(R.id.installments, 7);
    }

    public SearchResultsCreditCardHolderBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchResultsCreditCardHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is amount, card number, options, date, icon, installments, title, so the
        // indexes read 4, 2, 6, 1, 5, 7, 3. Slots 5 and 6 must be ImageViews and the rest text
        // views.
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[4]
                , (DiscountFontTextView) bindings[2]
                , (ImageView) bindings[6]
                , (DiscountFontTextView) bindings[1]
                , (ImageView) bindings[5]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[3]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clearing the root's tag keeps it from being treated as an untagged bound view later.
        this.mRootView.setTag(null);
        setRootTag(root);

// rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit covers the whole layout since it has no variables.
            mDirtyFlags = 1;
        }
        // Requested outside the lock so rebinding never holds this object's monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
