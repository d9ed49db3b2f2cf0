/*
 * Gives typed access to 43 id-bearing views under a ConstraintLayout root: a header, an error
 * area, a horizontal scroll view holding a table of four rows, and a loading view. The public
 * constructor has mapBindings fill a 44-slot array from the inflated tree. The private constructor
 * casts every slot into SummaryDetailsBinding's parameters and keeps slot 0 as mboundView0. A
 * dirty flag marks when a rebind is due, and a rebind only clears it because no data is bound to
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TransactionTableBinding extends SummaryDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Indices 1 to 8 cover the header and error area: two pairs of guidelines, an exit icon
        // and the error text.
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.title_left_guideline, 2);
        sViewsWithIds.put(R.id.title_right_guideline, 3);
        sViewsWithIds.put(R.id.headerExitIcon, 4);
        sViewsWithIds.put(R.id.error_layout, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.error_text, 8);
        sViewsWithIds.put(R.id.table_wrapper_scroll_view, 9);
        sViewsWithIds.put(R.id.table_layout, 10);
        // Row 1 is the heading row: its container at 11, titles 6 down to 1 at 12 to 17, then the
        // empty cell at 18.
        sViewsWithIds.put(R.id.table_layout_row1, 11);
        sViewsWithIds.put(R.id.title6, 12);
        sViewsWithIds.put(R.id.title5, 13);
        sViewsWithIds.put(R.id.title4, 14);
        sViewsWithIds.put(R.id.title3, 15);
        sViewsWithIds.put(R.id.title2, 16);
        sViewsWithIds.put(R.id.title1, 17);
        sViewsWithIds.put(R.id.empty, 18);
        // Rows 2 to 4 share one pattern of eight indices: the row, values 6 down to 1, then the
        // row title. Row 2 spans 19 to 26, row 3 spans 27 to 34 and row 4 spans 35 to 42.
        sViewsWithIds.put(R.id.table_layout_row2, 19);
        sViewsWithIds.put(R.id.row2_value6, 20);
        sViewsWithIds.put(R.id.row2_value5, 21);
        sViewsWithIds.put(R.id.row2_value4, 22);
        sViewsWithIds.put(R.id.row2_value3, 23);
        sViewsWithIds.put(R.id.row2_value2, 24);
        sViewsWithIds.put(R.id.row2_value1, 25);
        sViewsWithIds.put(R.id.row2_title, 26);
        sViewsWithIds.put(R.id.table_layout_row3, 27);
        sViewsWithIds.put(R.id.row3_value6, 28);
        sViewsWithIds.put(R.id.row3_value5, 29);
        sViewsWithIds.put(R.id.row3_value4, 30);
        sViewsWithIds.put(R.id.row3_value3, 31);
        sViewsWithIds.put(R.id.row3_value2, 32);
        sViewsWithIds.put(R.id.row3_value1, 33);
        sViewsWithIds.put(R.id.row3_title, 34);
        sViewsWithIds.put(R.id.table_layout_row4, 35);
        sViewsWithIds.put(R.id.row4_value6, 36);
        sViewsWithIds.put(R.id.row4_value5, 37);
        sViewsWithIds.put(R.id.row4_value4, 38);
        sViewsWithIds.put(R.id.row4_value3, 39);
        sViewsWithIds.put(R.id.row4_value2, 40);
        sViewsWithIds.put(R.id.row4_value1, 41);
        sViewsWithIds.put(R.id.row4_title, 42);
        sViewsWithIds.put(R.id.loadingAnimation, 43);
    }

    private final ConstraintLayout mboundView0;

    public TransactionTableBinding(
            DataBindingComponent bindingComponent, View root) {
        // 44 is the 43 mapped ids, the highest index being 43 for the loading view, plus slot 0
        // for the root.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    private TransactionTableBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters start with the empty cell (slot 18), the error and header views and the
        // loading view. Each row then follows as its title and value1 to value6, which reverses
        // index order: row 2 passes 26, 25, 24, 23, 22, 21, 20. The row containers, scroll view,
        // titles 1 to 6 and the two title guidelines come last.
        super(
                bindingComponent,
                root,
                0,
                (DiscountFontTextView) bindings[18],
                (ConstraintLayout) bindings[5],
                (DiscountFontTextView) bindings[8],
                (Guideline) bindings[7],
                (Guideline) bindings[6],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[1],
                (DiscountColorLoadingView) bindings[43],
                (DiscountFontTextView) bindings[26],
                (DiscountAmountTextView) bindings[25],
                (DiscountAmountTextView) bindings[24],
                (DiscountAmountTextView) bindings[23],
                (DiscountAmountTextView) bindings[22],
                (DiscountAmountTextView) bindings[21],
                (DiscountAmountTextView) bindings[20],
                (DiscountFontTextView) bindings[34],
                (DiscountAmountTextView) bindings[33],
                (DiscountAmountTextView) bindings[32],
                (DiscountAmountTextView) bindings[31],
                (DiscountAmountTextView) bindings[30],
                (DiscountAmountTextView) bindings[29],
                (DiscountAmountTextView) bindings[28],
                (DiscountFontTextView) bindings[42],
                (DiscountAmountTextView) bindings[41],
                (DiscountAmountTextView) bindings[40],
                (DiscountAmountTextView) bindings[39],
                (DiscountAmountTextView) bindings[38],
                (DiscountAmountTextView) bindings[37],
                (DiscountAmountTextView) bindings[36],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[35],
                (HorizontalScrollView) bindings[9],
                (DiscountFontTextView) bindings[17],
                (DiscountFontTextView) bindings[16],
                (DiscountFontTextView) bindings[15],
                (DiscountFontTextView) bindings[14],
                (DiscountFontTextView) bindings[13],
                (DiscountFontTextView) bindings[12],
                (Guideline) bindings[2],
                (Guideline) bindings[3]);
        // The root stays here, outside the superclass fields, which receive slots 1 to 43 only.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0 outright; it is the only flag this binding uses, so no other bits are
            // lost.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use, so a flag set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view in this table is written during a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
