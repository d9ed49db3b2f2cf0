/*
 * Binds a ConstraintLayout-rooted phone step to the superclass fields, eight views in all: a
 * CardView, phone text, icons, an error row and a LinearLayout notice. mapBindings fills a
 * nine-slot array. The private constructor casts and hands over the slots, tags the root and
 * requests a rebind through invalidateAll. executeBindings only resets dirtyFlags, because nothing
 * is bound by expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CashWithdrawPhoneBinding extends CashWithdrawSelectPhoneStepBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.phoneNumber, 2);
        viewsWithIds.put(R.id.cashWithdrawIconEdit, 3);
        viewsWithIds.put(R.id.line, 4);
        viewsWithIds.put(R.id.error, 5);
        viewsWithIds.put(R.id.error_text, 6);
        viewsWithIds.put(R.id.important, 7);
        viewsWithIds.put(R.id.important_text, 8);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public CashWithdrawPhoneBinding(DataBindingComponent bindingComponent,
                                    View root) {
        // 9 is the root slot plus the eight id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private CashWithdrawPhoneBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // Slot 8 (important_text) is cast to LinearLayout and slot 7 (important) to
        // DiscountFontTextView; the casts follow the layout's widget classes, not the id names.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[5], (DiscountFontTextView) bindings[6], (DiscountFontTextView) bindings[7], (LinearLayout) bindings[8], (ImageView) bindings[4], (DiscountFontTextView) bindings[2], (CardView) bindings[1]
        );
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this binding sets; any nonzero value makes
            // hasPendingBindings return true.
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
