/*
 * Binds a dashboard section listing five amount rows, each with a ConstraintLayout, an amount view
 * and a label, separated by five gray lines inside a LinearLayout. The constructor scans the root
 * once into a twenty-two-slot array, passes the twenty-one id-matched views to the superclass and
 * keeps the root ConstraintLayout itself. The dirty flag is the only mutable state: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each
 * under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public class ValreRoBinding extends DashboardContentForeignTradeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-one ids in slots 1 to 21, grouped in fours: each separator is followed by its row
     * layout, amount and label. For example, separator 2 is followed by the row layout in 3, the
     * amount in 4 and the label in 5. The content LinearLayout takes slot 1, and the last row has
     * no separator after it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.valreRoContent, 1);
        sViewsWithIds.put(R.id.grayLineSeperator1, 2);
        sViewsWithIds.put(R.id.importAmountLayout, 3);
        sViewsWithIds.put(R.id.AD_importAmount, 4);
        sViewsWithIds.put(R.id.AD_importAmountLabel, 5);
        sViewsWithIds.put(R.id.grayLineSeperator2, 6);
        sViewsWithIds.put(R.id.importCreditAmountLayout, 7);
        sViewsWithIds.put(R.id.AD_importCreditAmount, 8);
        sViewsWithIds.put(R.id.AD_importCreditAmountLabel, 9);
        sViewsWithIds.put(R.id.grayLineSeperator3, 10);
        sViewsWithIds.put(R.id.exportAmountLayout, 11);
        sViewsWithIds.put(R.id.AD_exportAmount, 12);
        sViewsWithIds.put(R.id.AD_exportAmountLabel, 13);
        sViewsWithIds.put(R.id.grayLineSeperator4, 14);
        sViewsWithIds.put(R.id.exportInOrderAmountLayout, 15);
        sViewsWithIds.put(R.id.AD_export_in_orderAmount, 16);
        sViewsWithIds.put(R.id.AD_export_in_orderLabel, 17);
        sViewsWithIds.put(R.id.grayLineSeperator5, 18);
        sViewsWithIds.put(R.id.creditForExportInOrderAmountLayout, 19);
        sViewsWithIds.put(R.id.creditForExportInOrderAmount, 20);
        sViewsWithIds.put(R.id.creditForExportInOrderAmountLabel, 21);
    }
    /**
     * Holds slot 0; it is the one view the superclass does not receive.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Initial -1 sets every bit, so the binding is pending even before the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1;
    public ValreRoBinding(DataBindingComponent bindingComponent, View root) {
        // The 22 is the root plus twenty-one ids; slot numbers must stay below it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ValreRoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the amounts and labels first, as pairs 12/13, 16/17, 4/5, 8/9 and
        // 20/21. Next come the row layouts 19, 11 and 15, then the content layout 1, the
        // separators 2, 6, 10, 14 and 18, and finally the row layouts 3 and 7.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[12]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[13]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[16]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[17]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[8]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[9]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView) bindings[20]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass at the end of construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The pass only resets the flag, because no variables are bound.
                dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or any invalidateAll until the next pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used after construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


}
