/*
 * Binds an amount card whose root is a CardView holding a main layout, two amount texts, text
 * labels, two icons and a colour strip, all found by id and handed to the superclass. The
 * constructor maps the views, clears the card's tag, registers this binding on the root and
 * requests a rebind. executeBindings only clears the dirty flag, since nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class FiveYearsCardBinding extends AmountCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.nextMonth, 3);
        sViewsWithIds.put(R.id.bigIcon, 4);
        sViewsWithIds.put(R.id.five_years_amount, 5);
        sViewsWithIds.put(R.id.five_years, 6);
        sViewsWithIds.put(R.id.cardColor, 7);
        sViewsWithIds.put(com.google.firebase.R.id.icon, 8);
    }

    public FiveYearsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the CardView root is slot 0 and the eight ids in sViewsWithIds take slots 1 to
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FiveYearsCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order sets the argument order (2, 4, 7, 6, 5, 8, 1, 3, 0). The amount and
        // five_years_amount views must be DiscountAmountTextView, and bigIcon (4) and the icon in
        // slot 8 must be ImageViews, or the cast fails.
        super(bindingComponent, root, 0
            , (DiscountAmountTextView) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (DiscountFontTextView) bindings[6]
            , (DiscountAmountTextView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[1]
            , (DiscountFontTextView) bindings[3]
            , (CardView) bindings[0]
        );
        // cardView is the slot-0 root given to super; its tag is cleared so that setRootTag can
        // store this binding there.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is only scheduled; callers that need the views updated at once must run the
        // pending bindings themselves.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;

        }
    }
}
