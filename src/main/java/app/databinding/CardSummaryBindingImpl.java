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
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a check details card with amount, credit date, commissions, transfer day, phone and
 * front and back check images; no variables.
 */
public class CardSummaryBindingImpl extends CardSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.asked, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.creditDateLayout, 4);
        sViewsWithIds.put(R.id.creditDateText, 5);
        // The names commisionsTitle, commisions and grayLineSeperate are used as spelled and must
        // match the layout ids.
        sViewsWithIds.put(R.id.commisionsTitle, 6);
        sViewsWithIds.put(R.id.commisions, 7);
        sViewsWithIds.put(R.id.grayLineSeperate, 8);
        sViewsWithIds.put(R.id.transferTitle, 9);
        sViewsWithIds.put(R.id.dayTitle, 10);
        sViewsWithIds.put(R.id.day, 11);
        sViewsWithIds.put(R.id.phoneTitle, 12);
        sViewsWithIds.put(R.id.phone, 13);
        sViewsWithIds.put(R.id.grayLine, 14);
        sViewsWithIds.put(R.id.checkImageTitle, 15);
        sViewsWithIds.put(R.id.checkImageFront, 16);
        sViewsWithIds.put(R.id.checkImageBack, 17);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CardSummaryBindingImpl(DataBindingComponent component, View view) {
        // 18 slots: the root at 0 and the 17 ids at 1 to 17.
        this(component, view, ViewDataBinding.mapBindings(component, view, 18, sIncludes, sViewsWithIds));
    }

    private CardSummaryBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Superclass order differs from slot order: amount (slot 3) comes first, the back image
        // (17) before the front (16), and the card (1) is next to last. Each cast must fit the
        // view type at its slot.
        super(component, view, 0
                , (DiscountAmountTextView) bindings[3]
                , (DiscountFontTextView) bindings[2]
                , (ImageView) bindings[17]
                , (ImageView) bindings[16]
                , (DiscountFontTextView) bindings[15]
                , (DiscountFontTextView) bindings[7]
                , (DiscountFontTextView) bindings[6]
                , (LinearLayout) bindings[4]
                , (DiscountFontTextView) bindings[5]
                , (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[10]
                , (View) bindings[14]
                , (View) bindings[8]
                , (DiscountFontTextView) bindings[13]
                , (DiscountFontTextView) bindings[12]
                , (CardView) bindings[1]
                , (DiscountFontTextView) bindings[9]
        );
        this.dirtyFlags = -1L;
        // The root ConstraintLayout is held here because the superclass is not given it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root so it is not read as a binding marker.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock used in invalidateAll and executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
