package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the deposit_withdrawl_adapter_item_layout layout: finds the views of DepositWithdrawalItemBinding by id.
 */
public class DepositItemBinding extends DepositWithdrawalItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amountOne, 1);
        sViewsWithIds.put(R.id.labelOne, 2);
        sViewsWithIds.put(R.id.labelTwo, 3);
        sViewsWithIds.put(R.id.iconImage, 4);
        sViewsWithIds.put(R.id.guidelineOne, 5);
        sViewsWithIds.put(R.id.guidelineTwo, 6);
        sViewsWithIds.put(R.id.guidelineThree, 7);
        sViewsWithIds.put(R.id.guidelineFour, 8);
        sViewsWithIds.put(R.id.labelThree, 9);
        sViewsWithIds.put(R.id.labelFour, 10);
        sViewsWithIds.put(R.id.rowOne, 11);
        sViewsWithIds.put(R.id.amountTwo, 12);
        sViewsWithIds.put(R.id.labelFive, 13);
        sViewsWithIds.put(R.id.rowTwo, 14);
        sViewsWithIds.put(R.id.labelSix, 15);
        sViewsWithIds.put(R.id.labelSeven, 16);
        sViewsWithIds.put(R.id.rowThree, 17);
        sViewsWithIds.put(R.id.amountThree, 18);
        sViewsWithIds.put(R.id.labelEight, 19);
        sViewsWithIds.put(R.id.rowFour, 20);
        sViewsWithIds.put(R.id.shadowLayout, 21);
    }

    private long mDirtyFlags = -1L;

    public DepositItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private DepositItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DiscountAmountTextView) bindings[1], (DiscountFontTextView) bindings[2], (DiscountFontTextView) bindings[3], (ImageView) bindings[4], (Guideline) bindings[5], (Guideline) bindings[6], (Guideline) bindings[7], (Guideline) bindings[8], (DiscountFontTextView) bindings[9], (DiscountFontTextView) bindings[10], (LinearLayout) bindings[11], (DiscountAmountTextView) bindings[12], (DiscountFontTextView) bindings[13], (LinearLayout) bindings[14], (DiscountFontTextView) bindings[15], (DiscountFontTextView) bindings[16], (LinearLayout) bindings[17], (DiscountAmountTextView) bindings[18], (DiscountFontTextView) bindings[19], (LinearLayout) bindings[20], (ShadowWithRadiusLayout) bindings[21]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }
}
