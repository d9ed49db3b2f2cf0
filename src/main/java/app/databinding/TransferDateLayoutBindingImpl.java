package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding without expressions for a date selection layout that maps nine views, including a
 * DatePicker.
 */
public class TransferDateLayoutBindingImpl extends TransferDateLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Nine ids fill slots 1..9; slot 0 is the root.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.today, 2);
        viewsWithIds.put(R.id.date, 3);
        viewsWithIds.put(R.id.datePlaceHolder, 4);
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.subtitle, 6);
        viewsWithIds.put(R.id.amount_comment, 7);
        // This id comes from another R class but serves only as a key for slot 8.
        viewsWithIds.put(com.google.firebase.R.id.icon, 8);
        viewsWithIds.put(R.id.datePicker, 9);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts pending with all bits set.
     */
    private long dirtyFlags = -1;

    public TransferDateLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 10 = the root + nine ids. Every cast below must index below 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private TransferDateLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments use superclass order, which mixes slots: 7, 3, 9, 4, 8, 5, 6, 2, 1. The two
        // ImageViews (slots 8 and 5) share a type, so swapping them would go unnoticed at compile
        // time.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
                , (android.widget.DatePicker) bindings[9]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[5]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
                , (com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Executing has nothing to apply beyond clearing the flag.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Marks pending again; 1 is the only bit used.
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
