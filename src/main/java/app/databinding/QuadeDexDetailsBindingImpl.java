package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class QuadeDexDetailsBindingImpl extends QuadeDexDetailsBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
     * slots 1 to 41.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads; every instance reads the same table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_container, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_top_container_cardview, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_top_container, 3);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_close_button, 4);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_card_container, 5);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_card_type, 6);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_card_name, 7);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_card_amount_shekel, 8);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_card_amount, 9);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_card_status, 10);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_card_separator, 11);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_error_container, 12);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_error_separator, 13);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_status_container, 14);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_status_title, 15);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_status_bar, 16);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_status_bar_separator, 17);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_container, 18);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_name_container, 19);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_name, 20);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_name_data, 21);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_name_guideline, 22);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_time_container, 23);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_time, 24);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_time_data, 25);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_time_guideline, 26);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_reception_time_container, 27);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_reception_time, 28);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_reception_time_data, 29);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_reception_time_guideline, 30);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_deposit_num_container, 31);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_deposit_num, 32);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_deposit_num_data, 33);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_deposit_num_guideline, 34);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_barcode_container, 35);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_barcode, 36);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_barcode_data, 37);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_info_barcode_guideline, 38);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.deposit_statement_details_button_container_cardview, 39);
        // Slots 40 and 41 are the last ones, so the size given to mapBindings must stay one above
        // 41.
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.details_statement_details_LoadingAnimation_background, 40);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.details_statement_details_LoadingAnimation, 41);
    }

    // pending binding changes; all bits set until the first bind
    private long mDirtyFlags = -1L;

    /**
     * The count 42 is the highest slot plus one; a smaller count would leave the top slots out of
     * the array.
     */
    public QuadeDexDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the array that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or construction throws ClassCastException.
     */
    private QuadeDexDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, and the arguments follow the superclass parameter
        // order rather than slot order.
        super(bindingComponent, root, 0
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[39]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[36]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[37]
                , (androidx.constraintlayout.widget.Guideline) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[34]
                , (android.view.View) bindings[13]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[29]
                , (androidx.constraintlayout.widget.Guideline) bindings[30]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[26]
                , (com.evnovia.discount_business.ui.views.QuadeDexStatusBar) bindings[16]
                , (android.view.View) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[41]
                , (android.view.View) bindings[40]
        );
        // Clears the root tag set during inflation so the tag does not keep the layout marker.
        this.accountLayout.setTag(null);

        // Tags the root with this binding so it can later be found again from the view.
        setRootTag(root);
        // Schedules the first bind; until that runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Locks on this so a bind running on another thread is seen consistently.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The single bit is enough because there is nothing finer to track.
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        // Called outside the lock so the rebind request does not run while holding this monitor.
        requestRebind();
    }

}
