package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the deposit details screen with no binding expressions; it maps 37 views into
 * ScrollFormBinding.
 */
public class ScrollFormBindingImpl extends ScrollFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id maps to a unique slot from 1 to 37; slot 0 is the root, which is not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.wizard_step_title, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.guideline_top, 5);
        sViewsWithIds.put(R.id.guideline_start, 6);
        sViewsWithIds.put(R.id.guideline_end, 7);
        sViewsWithIds.put(R.id.guideline_bottom, 8);
        sViewsWithIds.put(R.id.deposit_name_title, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.deposit_details_layout, 11);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_layout, 12);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_value, 13);
        sViewsWithIds.put(R.id.deposit_period_from_and_to_text, 14);
        sViewsWithIds.put(R.id.interest_layout, 15);
        sViewsWithIds.put(R.id.deposit_exit_interest_value, 16);
        sViewsWithIds.put(R.id.deposit_exit_interest_info_icon, 17);
        sViewsWithIds.put(R.id.deposit_exit_interest_constant_text, 18);
        sViewsWithIds.put(R.id.deposit_exit_date_layout, 19);
        sViewsWithIds.put(R.id.deposit_exit_value, 20);
        sViewsWithIds.put(R.id.deposit_exit_date_constant_text, 21);
        sViewsWithIds.put(R.id.deposit_description, 22);
        sViewsWithIds.put(R.id.divider2, 23);
        sViewsWithIds.put(R.id.interest_table_title, 24);
        sViewsWithIds.put(R.id.interest_table, 25);
        sViewsWithIds.put(R.id.interest_note_title, 26);
        sViewsWithIds.put(R.id.interest_note_text, 27);
        sViewsWithIds.put(R.id.divider3, 28);
        sViewsWithIds.put(R.id.deposit_exit_stops_table_layout, 29);
        sViewsWithIds.put(R.id.deposit_exit_stops_title, 30);
        sViewsWithIds.put(R.id.deposit_exit_no_stops, 31);
        sViewsWithIds.put(R.id.exit_stops_table, 32);
        sViewsWithIds.put(R.id.notes_title, 33);
        sViewsWithIds.put(R.id.notes_text, 34);
        sViewsWithIds.put(R.id.link, 35);
        sViewsWithIds.put(R.id.divider4, 36);
        sViewsWithIds.put(R.id.to_deposit_button, 37);
    }
    private final ConstraintLayout mRootLayout;
    // Non-zero while a rebind is pending.
    private long mDirtyFlags = -1L;

    public ScrollFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 38 = the root plus 37 mapped ids. If this count were lower than the largest slot, those
        // views would fall outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ScrollFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the parent constructor's parameters. For example, slot 3 (close
        // button) comes first, and the guidelines go in reverse slot order: 8, 7, 6, 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[11]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[30]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[14]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[36]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[27]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[35]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[34]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[33]
            , (android.widget.ScrollView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontButton) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            );
        // This class keeps the root view itself because the parent takes no parameter for it.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag so setRootTag can bind the root to this instance.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty at creation so one pass of executeBindings clears the state.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock as the writes in invalidateAll and executeBindings, so a
            // read never races them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // Invalidate all binding expressions that needs invalidation.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because there are no separate expressions to invalidate.
            mDirtyFlags = 0x1L;
        }
        // The rebind request happens after the lock is released, so the callback never runs while
        // the monitor is held.
        requestRebind();
    }

    // No binding expressions in this layout; only the pending flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Clearing the flags is all the bind pass does here; afterwards hasPendingBindings
                // returns false until the next invalidateAll.
                mDirtyFlags = 0x0L;
        }
    }
}
