package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a foreign transfer statements form with five checkbox and statement pairs and an
 * error message area.
 */
public class StatementsForeignTransferBindingImpl extends StatementsForeignTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statements_frame, 1);
        sViewsWithIds.put(R.id.notice_title, 2);
        sViewsWithIds.put(R.id.notice_sub_title, 3);
        // The checkbox and statement text ids alternate, so check_box1 to check_box5 take the even
        // slots 4 to 12.
        sViewsWithIds.put(R.id.check_box1, 4);
        sViewsWithIds.put(R.id.statement_tax_charge_and_payment, 5);
        sViewsWithIds.put(R.id.check_box2, 6);
        sViewsWithIds.put(R.id.statement_vat_charge, 7);
        sViewsWithIds.put(R.id.check_box3, 8);
        sViewsWithIds.put(R.id.statement_tax_charge_and_exemption, 9);
        sViewsWithIds.put(R.id.check_box4, 10);
        sViewsWithIds.put(R.id.statement_exemption_tax, 11);
        sViewsWithIds.put(R.id.check_box5, 12);
        sViewsWithIds.put(R.id.statement_foreign_transfer_my_acc, 13);
        sViewsWithIds.put(R.id.errorMessageLayout, 14);
        sViewsWithIds.put(R.id.warning_icon, 15);
        sViewsWithIds.put(R.id.warning_message, 16);
    }

    private final ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public StatementsForeignTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 17 holds the root and sixteen id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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

    private StatementsForeignTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five checkboxes come first by slot, then the error layout, the texts in base field
        // order, the frame, and the warning views; match this against the base constructor when
        // adding fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[11]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[15]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
        );
        // The root is held here and untagged before setRootTag links the binding to it.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Setting dirty at the end ensures the first frame runs executeBindings.
        invalidateAll();
    }
}
