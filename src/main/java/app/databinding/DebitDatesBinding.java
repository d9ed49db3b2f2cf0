/*
 * Binds a panel of four debit cubes (next date, next amount, last date and last amount), each made
 * of a ConstraintLayout, an icon and two text views, plus guidelines, dividers and top and bottom
 * lines. The public constructor has mapBindings fill a 23-slot array from the view IDs. The
 * private constructor passes 22 of those views to the parent, keeps slot 0 as rootLayout, clears
 * its tag, sets the root tag and calls invalidateAll. No variables are bound, so executeBindings
 * only resets dirtyFlags, under the same lock that hasPendingBindings and invalidateAll take.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class DebitDatesBinding extends ExternalBankCreditCardExpandCubesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 hold the guidelines and lines. Each cube then takes four slots in turn: its
     * layout, its icon, its date or amount view, then its second text view. With slot 0 kept for
     * the root, mapBindings needs 23 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_horizontal, 1);
        sViewsWithIds.put(R.id.guideline_vertical, 2);
        sViewsWithIds.put(R.id.vertical_divider, 3);
        sViewsWithIds.put(R.id.horizontal_divider, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.bottom_line, 6);
        sViewsWithIds.put(R.id.next_debit_date_cube, 7);
        sViewsWithIds.put(R.id.next_debit_date_icon, 8);
        sViewsWithIds.put(R.id.next_debit_date, 9);
        sViewsWithIds.put(R.id.next_debit_date_text, 10);
        sViewsWithIds.put(R.id.next_debit_amount_cube, 11);
        sViewsWithIds.put(R.id.next_debit_amount_icon, 12);
        sViewsWithIds.put(R.id.next_debit_amount, 13);
        sViewsWithIds.put(R.id.next_debit_amount_text, 14);
        sViewsWithIds.put(R.id.last_debit_date_cube, 15);
        sViewsWithIds.put(R.id.last_debit_date_icon, 16);
        sViewsWithIds.put(R.id.last_debit_date, 17);
        sViewsWithIds.put(R.id.last_debit_date_text, 18);
        sViewsWithIds.put(R.id.last_debit_amount_cube, 19);
        sViewsWithIds.put(R.id.last_debit_amount_icon, 20);
        sViewsWithIds.put(R.id.last_debit_amount, 21);
        sViewsWithIds.put(R.id.last_debit_amount_last, 22);
    }

    /**
     * Starts at -1, so the binding stays pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * The root from slot 0. It is held here because slot 0 is not among the views passed to the
     * parent.
     */
    private final ConstraintLayout rootLayout;

    public DebitDatesBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value marks the binding pending, and 1 is enough since there are no variable
        // bits to track.
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private DebitDatesBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical order of their ID names, not slot order: bottom_line in
        // slot 6 comes first and vertical_divider in slot 3 comes last. A view of another type
        // under one of these IDs makes its cast throw ClassCastException.
        super(
              dataBindingComponent,
              root,
              0,
              (View) bindings[6],
              (Guideline) bindings[1],
              (Guideline) bindings[2],
              (View) bindings[4],
              (DiscountAmountTextView) bindings[21],
              (ConstraintLayout) bindings[19],
              (ImageView) bindings[20],
              (DiscountFontTextView) bindings[22],
              (DiscountAmountTextView) bindings[17],
              (ConstraintLayout) bindings[15],
              (ImageView) bindings[16],
              (DiscountFontTextView) bindings[18],
              (DiscountAmountTextView) bindings[13],
              (ConstraintLayout) bindings[11],
              (ImageView) bindings[12],
              (DiscountFontTextView) bindings[14],
              (DiscountAmountTextView) bindings[9],
              (ConstraintLayout) bindings[7],
              (ImageView) bindings[8],
              (DiscountFontTextView) bindings[10],
              (View) bindings[5],
              (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
