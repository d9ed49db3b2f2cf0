/*
 * Binds a scroll-view screen with a card, an amount view, a separator line, an error icon and
 * text, an important notice and a read-more link, passing each located view to the parent
 * binding's constructor. No variables are bound, so its whole lifecycle is a dirty flag that the
 * constructor sets through invalidateAll and executeBindings clears.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class AmountErrorBinding extends CheckDepositAmountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView rootLayout;

    static {
        sIncludes = null;
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.error, 4);
        sViewsWithIds.put(R.id.error_text, 5);
        sViewsWithIds.put(R.id.important, 6);
        sViewsWithIds.put(R.id.importanttext, 7);
        sViewsWithIds.put(R.id.read_more, 8);
    }

    public AmountErrorBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 9 slots: index 0 for the root scroll view and 1 to 8 for the ids registered
        // above, so the count must track the largest index plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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

    private AmountErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example the card at
        // slot 1 goes last, and the line at slot 3 comes after the important text at slot 7.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[1]
        );
        this.rootLayout = (ScrollView) bindings[0];
        // The root is not passed to the parent; its tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


}
