package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountColoredAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds one transaction row, with no binding expressions.
 */
public class CurrentAccountCheckItemBindingImpl extends CurrentAccountCheckItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public CurrentAccountCheckItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private CurrentAccountCheckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base class parameters are in field order, not slot order, so for example the amount view
        // comes first and is read from slot 3.
        super(bindingComponent, root, 0
                , (DiscountColoredAmountTextView) bindings[3]
                , (DiscountFontTextView) bindings[1]
                , (DiscountFontTextView) bindings[7]
                , (ImageView) bindings[4]
                , (DiscountFontTextView) bindings[2]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[6]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each value is a slot index cast in the constructor, and the value and the cast must be
        // edited together.
        viewsWithIds.put(R.id.ItemDate, 1);
        viewsWithIds.put(R.id.ItemTitle, 2);
        viewsWithIds.put(R.id.ItemAmount, 3);
        viewsWithIds.put(R.id.ItemOptionsIcon, 4);
        viewsWithIds.put(R.id.check_returned_sign, 5);
        viewsWithIds.put(R.id.errorIcon, 6);
        viewsWithIds.put(R.id.ItemKind, 7);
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
            // Bit 0x1 marks the whole row invalid.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
