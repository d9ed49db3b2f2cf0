package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a transaction row showing amounts in several currencies and an error message.
 */
public class CreditCardsFutureHistoricItemBindingImpl extends CreditCardsFutureHistoricItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topLine, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.ItemAmount, 3);
        sViewsWithIds.put(R.id.itemDate, 4);
        sViewsWithIds.put(R.id.bottomLine, 5);
        sViewsWithIds.put(R.id.foreignAmount, 6);
        sViewsWithIds.put(R.id.dollarAmount, 7);
        sViewsWithIds.put(R.id.separatorLine, 8);
        sViewsWithIds.put(R.id.euroAmount, 9);
        sViewsWithIds.put(R.id.errorMassage, 10);
    }

    private long dirtyFlags = -1;

    public CreditCardsFutureHistoricItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 11 is the root at index 0 plus the ten mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    /**
     * Index 0, the root, is passed to the base as its item layout field. The other arguments are
     * in base field order: for example, 3 (the amount) comes first and 1 (the top line) comes
     * last.
     */
    private CreditCardsFutureHistoricItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DiscountAmountTextView) bindings[3]
                , (ConstraintLayout) bindings[5]
                , (DiscountAmountTextView) bindings[7]
                , (DiscountFontTextView) bindings[10]
                , (DiscountAmountTextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[2]
                , (DiscountFontTextView) bindings[4]
                , (LinearLayout) bindings[0]
                , (DiscountFontTextView) bindings[8]
                , (LinearLayout) bindings[1]
        );
        // The root is reached through the base field, since it was passed to the base.
        this.secondRowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a full rebind; there are no variables to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
