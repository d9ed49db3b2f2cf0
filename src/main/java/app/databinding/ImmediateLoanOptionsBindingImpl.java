package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ImmediateLoanOptionsBindingImpl extends ImmediateLoanOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.immediate_loan_options_top_triangle, 1);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_img, 2);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_notice, 3);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_title, 4);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_amount, 5);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_bullet1, 6);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_bullet2, 7);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_bullet3, 8);
        sViewsWithIds.put(R.id.immediate_loan_options_digital_bullet4, 9);
        sViewsWithIds.put(R.id.immediate_loan_options_contact_banker, 10);
    }

    /**
     * Starts at -1 so the binding reports pending work until first executed.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ImmediateLoanOptionsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eleven slots: the root at 0 plus the ten ids mapped above at 1 to 10.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private ImmediateLoanOptionsBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The contact-banker view at slot 10 comes first and the top triangle at slot 1 comes
        // last, so the argument order follows the superclass, not the indices.
        super(dataBindingComponent, root, 0
            , (DiscountFontTextView) bindings[10]
            , (DiscountAmountTextView) bindings[5]
            , (DiscountFontTextView) bindings[6]
            , (DiscountFontTextView) bindings[7]
            , (DiscountFontTextView) bindings[8]
            , (DiscountFontTextView) bindings[9]
            , (ImageView) bindings[2]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[4]
            , (ImageView) bindings[1]
            );
        // The root is a LinearLayout held here, and its tag is cleared so it is not bound again.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
