/*
 * Binds a layout with a topCard and title, tax and assesment edit fields each with a line image
 * and a small text, plus an info icon and info text, none with bound expressions. mapBindings
 * fills eleven slots: the root in slot 0 and the ids in 1 to 10. The constructor passes slots 1 to
 * 10 to the base class in its parameter order and keeps the root in its own field. It then tags
 * the root and queues one rebind, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TaxCardBinding extends TaxAndAssessmentCheckBookOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(R.id.tax, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.tax_small, 5);
        sViewsWithIds.put(R.id.assesment, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.assesment_small, 8);
        sViewsWithIds.put(R.id.infoIcon, 9);
        sViewsWithIds.put(R.id.info_text, 10);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public TaxCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots are needed: one for the root plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private TaxCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, so slot 6 (assesment) is first and slot 1
        // (topCard) is last.
        super(bindingComponent, root, 0
                , (DiscountFontEditText) bindings[6]
                , (DiscountFontTextView) bindings[8]
                , (ImageView) bindings[9]
                , (DiscountFontTextView) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (DiscountFontEditText) bindings[3]
                , (DiscountFontTextView) bindings[5]
                , (DiscountFontTextView) bindings[2]
                , (CardView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any earlier value, including the initial all-ones, is replaced by bit 0 alone.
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
