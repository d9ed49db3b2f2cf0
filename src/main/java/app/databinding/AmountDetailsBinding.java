/*
 * Binds a LinearLayout root whose layout exposes nine identified views, with no bound variables.
 * mapBindings fills a ten-slot array, each slot chosen by the view id registered in the static
 * block. The private constructor casts each slot to its view type and hands it to the superclass.
 * invalidateAll sets the dirty flag and requests a rebind, and executeBindings clears it, both
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class AmountDetailsBinding extends NabatChargeSummaryBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public AmountDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root, slots 1 to 9 for the ids put in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private AmountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order. For example,
        // the first is slot 5, the view registered as amountSpertor, so each cast must match the
        // view type behind its id.
        super(bindingComponent, root, 0
                , (View) bindings[5]
                , (DiscountAmountTextView) bindings[4]
                , (View) bindings[9]
                , (DiscountAmountTextView) bindings[6]
                , (LinearLayout) bindings[3]
                , (DiscountAmountTextView) bindings[2]
                , (ShadowWithRadiusLayout) bindings[7]
                , (DiscountFontTextView) bindings[8]
                , (DiscountFontTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves dirtyFlags from its initial -1 to 0x1 and asks for a rebind.
        invalidateAll();
    }

    static {
        // The title id comes from the imported com.google.firebase.R, while the other eight are
        // qualified with the app's own R class.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.nisAmount, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.foreignAmountLayout, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.dolarAmount, 4);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.amountSpertor, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.euroAmount, 6);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.showCardButton, 7);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.showCardButtonText, 8);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.endSpertor, 9);
    }
    /**
     * Nothing is bound here, so after this runs hasPendingBindings returns false until
     * invalidateAll is called again.
     */
    @Override
    protected void executeBindings() {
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
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

}
