/*
 * Binds a ConstraintLayout root containing a LinearLayout and two text views, with no bound
 * variables. mapBindings returns a four-slot array keyed by the ids in the static block. The
 * private constructor passes slots 2, 3 and 1 to the superclass in that order and keeps slot 0 as
 * rootLayout. invalidateAll and executeBindings set and clear dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class NoDepositBinding extends DashboardContentDepositsAndSavingsNoDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public NoDepositBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus noDepositContent, errorText and greenTextLink.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private NoDepositBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The LinearLayout in slot 1 is passed last, after the two text views, to match the
        // superclass constructor.
        super(bindingComponent, root, 0
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.noDepositContent, 1);
        viewsWithIds.put(R.id.errorText, 2);
        viewsWithIds.put(R.id.greenTextLink, 3);
    }
    /**
     * Only resets the flag, so hasPendingBindings then reports false.
     */
    @Override
    protected void executeBindings() {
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
