/*
 * Builds the data binding for a checkbook request summary layout. The public constructor walks the
 * inflated tree once, collecting the root into slot 0 and thirty-six id-matched views into slots 1
 * to 36. The private constructor then casts each slot to its view type and passes it to the
 * superclass. No layouts are included and no observable fields are tracked, so rebind state is a
 * single dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears.
 */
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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CheckbookRequestBinding extends CheckbookOrderSummaryBinding {

    /**
     * No included layouts are declared, so this is null.
     */
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot numbers are positions in the array that mapBindings returns; slot 0 is reserved for
        // the root, so numbering starts at 1.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.topCard, 1);
        viewsWithIds.put(R.id.asked, 2);
        viewsWithIds.put(R.id.number_of_checkbooks, 3);
        viewsWithIds.put(R.id.checkbooks, 4);
        viewsWithIds.put(R.id.type_and_model, 5);
        viewsWithIds.put(R.id.fromBranch, 6);
        viewsWithIds.put(R.id.branch, 7);
        viewsWithIds.put(R.id.summary_branch_address, 8);
        viewsWithIds.put(R.id.grayLineSeperate, 9);
        viewsWithIds.put(R.id.negotiabillityTitle, 10);
        viewsWithIds.put(R.id.negotiabillity, 11);
        viewsWithIds.put(R.id.grayLine, 12);
        viewsWithIds.put(R.id.amountOfCopiesLayout, 13);
        viewsWithIds.put(R.id.amountOfCopiesTitle, 14);
        viewsWithIds.put(R.id.amountOfCopiesSubtitle, 15);
        viewsWithIds.put(R.id.customerNameLayout, 16);
        viewsWithIds.put(R.id.customerNameTitle, 17);
        viewsWithIds.put(R.id.customerNameSubtitle, 18);
        viewsWithIds.put(R.id.limitsLayout, 19);
        viewsWithIds.put(R.id.limitsTitle, 20);
        viewsWithIds.put(R.id.limitsSubtitle, 21);
        viewsWithIds.put(R.id.clearAndAssessmentLayout, 22);
        viewsWithIds.put(R.id.clearAndAssessmentTitle, 23);
        viewsWithIds.put(R.id.clearAndAssessmentSubtitle, 24);
        viewsWithIds.put(R.id.commisionTitle, 25);
        viewsWithIds.put(R.id.comission, 26);
        viewsWithIds.put(R.id.lineCommision, 27);
        viewsWithIds.put(R.id.commentLayout, 28);
        viewsWithIds.put(R.id.comment, 29);
        viewsWithIds.put(R.id.lineComment, 30);
        viewsWithIds.put(R.id.detailsTitle, 31);
        viewsWithIds.put(R.id.lineComment2, 32);
        viewsWithIds.put(R.id.detailsText, 33);
        viewsWithIds.put(R.id.checkImage, 34);
        viewsWithIds.put(R.id.exampleCheck, 35);
        viewsWithIds.put(R.id.arrow, 36);
    }

    /**
     * Every bit is set at first, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public CheckbookRequestBinding(DataBindingComponent bindingComponent, View root) {
        // 37 is one root slot plus the 36 ids registered above; the count must cover the highest
        // slot, 36 for R.id.arrow, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, viewsWithIds));
    }

    private CheckbookRequestBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and 0 is the count of
        // observed local fields. For example, the first argument is slot 13,
        // R.id.amountOfCopiesLayout, cast to LinearLayout, while slot 0, the ConstraintLayout
        // root, comes second to last. Each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root_, 0, (LinearLayout) bindings[13]
                , (DiscountFontTextView) bindings[15]
                , (DiscountFontTextView) bindings[14]
                , (ImageView) bindings[36]
                , (DiscountFontTextView) bindings[2]
                , (DiscountFontTextView) bindings[7]
                , (ImageView) bindings[34]
                , (DiscountFontTextView) bindings[4]
                , (LinearLayout) bindings[22]
                , (DiscountFontTextView) bindings[24]
                , (DiscountFontTextView) bindings[23]
                , (DiscountFontTextView) bindings[26]
                , (DiscountFontTextView) bindings[29]
                , (LinearLayout) bindings[28]
                , (DiscountFontTextView) bindings[25]
                , (LinearLayout) bindings[16]
                , (DiscountFontTextView) bindings[18]
                , (DiscountFontTextView) bindings[17]
                , (DiscountFontTextView) bindings[33]
                , (DiscountFontTextView) bindings[31]
                , (DiscountFontTextView) bindings[35]
                , (DiscountFontTextView) bindings[6]
                , (View) bindings[12]
                , (View) bindings[9]
                , (LinearLayout) bindings[19]
                , (DiscountFontTextView) bindings[21]
                , (DiscountFontTextView) bindings[20]
                , (View) bindings[30]
                , (View) bindings[32]
                , (View) bindings[27]
                , (DiscountFontTextView) bindings[11]
                , (DiscountFontTextView) bindings[10]
                , (DiscountFontTextView) bindings[3]
                , (DiscountFontTextView) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[1]
                , (DiscountFontTextView) bindings[5]
        );
        // Clears the view tag on containerLayout before setRootTag ties root_ to this binding.
        this.containerLayout.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings to run later rather than rebinding inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: there are no binding expressions or variables
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
}
