/*
 * Binds a ConstraintLayout-rooted form with an amount card and a date card, passing 25 looked-up
 * views to the superclass. The public constructor has mapBindings fill a 26-slot array, one slot
 * for each id entry plus the root. The private constructor casts each slot, tags the root and
 * calls invalidateAll. invalidateAll and executeBindings share dirtyFlags under the object lock:
 * the first sets it and schedules a rebind, and the second clears it without touching any view,
 * because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AmountDateLimitBinding extends CheckBookOrderLimitationsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids use slots 1 through 25, so they fit the count 26 passed to mapBindings; adding an id
     * here without raising that count would index past the end of the array.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.topCard, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amountLimit, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.allowedAmount, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amount, 4);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.minAmount, 6);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorAmount, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorAmountText, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.greenAmountSelected, 9);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.vAmountSelected, 10);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bottomCard, 11);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dateLimit, 12);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.allowedDate, 13);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.days, 14);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.line2, 15);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.minDays, 16);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorDays, 17);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.errorDaysText, 18);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.greenDateSelected, 19);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.vDateSelected, 20);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.checkImage, 21);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.exampleCheck, 22);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.arrow, 23);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.infoIcon, 24);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.info_text, 25);
    }

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public AmountDateLimitBinding(DataBindingComponent bindingComponent,
                                  View root) {
        // mapBindings walks the inflated tree once and places each view at the slot given in
        // viewsWithIds; a slot whose id is absent from the layout stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private AmountDateLimitBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        // Each cast must match the widget class the layout declares for that id, or construction
        // fails with ClassCastException. For example, slot 4 (amount) and slot 14 (days) must be
        // DiscountFontEditText.
        super(bindingComponent, root, 0, (DiscountFontTextView) bindings[3], (DiscountFontTextView) bindings[13], (DiscountFontEditText) bindings[4], (DiscountFontTextView) bindings[2], (ImageView) bindings[23], (ShadowWithRadiusLayout) bindings[11], (ImageView) bindings[21], (DiscountFontTextView) bindings[12], (DiscountFontEditText) bindings[14], (ImageView) bindings[7], (DiscountFontTextView) bindings[8], (ImageView) bindings[17], (DiscountFontTextView) bindings[18], (DiscountFontTextView) bindings[22], (ImageView) bindings[9], (ImageView) bindings[19], (ImageView) bindings[24], (DiscountFontTextView) bindings[25], (ImageView) bindings[5], (ImageView) bindings[15], (DiscountFontTextView) bindings[6], (DiscountFontTextView) bindings[16], (ShadowWithRadiusLayout) bindings[1], (ImageView) bindings[10], (ImageView) bindings[20]);
        // The all-ones value is overwritten at once by invalidateAll below, which leaves only bit
        // 0x1.
        this.dirtyFlags = 0xffffffffffffffffL;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root that mapBindings used to find it, before setRootTag
        // stores this binding on that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards dirtyFlags against writes from other threads; requestRebind stays
            // outside it, so scheduling happens without holding the lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind was requested but executeBindings has not run yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions there is nothing to apply, so clearing the flags is the
            // whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
