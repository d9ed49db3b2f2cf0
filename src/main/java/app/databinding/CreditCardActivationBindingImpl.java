package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds one card item row, which has no binding expressions, so only the view references are kept.
 */
public class CreditCardActivationBindingImpl extends CreditCardActivationBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout26;
    private long dirtyFlags = -1;

    public CreditCardActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine id-mapped views at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private CreditCardActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class parameters are in field order, not slot order, so each cast must match the
        // slot that its id is mapped to below.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (DiscountFontTextView) bindings[3]
                , (ImageView) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (DiscountFontTextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (ShadowWithRadiusLayout) bindings[1]
        );
        this.rootLayout26 = (ConstraintLayout) bindings[0];
        this.rootLayout26.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each value is a slot index that the constructor casts, so the value and the cast must
        // change together.
        viewsWithIds.put(R.id.shadowLayout, 1);
        viewsWithIds.put(R.id.mainLayout, 2);
        viewsWithIds.put(R.id.card_family_name, 3);
        viewsWithIds.put(R.id.expire_date, 4);
        viewsWithIds.put(R.id.cards_logo, 5);
        viewsWithIds.put(R.id.cardColor, 6);
        viewsWithIds.put(R.id.card_icon, 7);
        viewsWithIds.put(R.id.card_number, 8);
        viewsWithIds.put(R.id.checkBox, 9);
    }
    @Override
    protected void executeBindings() {
        // Nothing is bound from a variable, so only the dirty flag is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 marks the whole layout for a rebind.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
