/*
 * Collects the views of a pop-up layout into the typed fields of CashWithdrawInfoPopUpBinding and
 * binds no data expressions. mapBindings fills a nine-slot array from the root and eight id-listed
 * views, and all nine slots, root included, go to the parent. A flag word, guarded by the
 * binding's monitor, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TermsDialogBinding extends CashWithdrawInfoPopUpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 1);
        sViewsWithIds.put(R.id.headline, 2);
        sViewsWithIds.put(R.id.exitIcon, 3);
        // Slots 4 and 5 use ids from a library R class, which must match the layout's ids.
        sViewsWithIds.put(com.google.firebase.R.id.icon, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.important_info_text, 6);
        sViewsWithIds.put(R.id.terms, 7);
        sViewsWithIds.put(R.id.terms_text, 8);
    }

    private long dirtyFlags;

    public TermsDialogBinding(DataBindingComponent component, View view) {
        // The size 9 is the highest slot, 8, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes, sViewsWithIds));
    }

    private TermsDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Unlike the other slots, bindings[0], the root, goes to the parent as its first argument
        // and is cast to LinearLayout. The rest follow parameter order, not slot order.
        super(component, view, 0
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (DiscountFontTextView) bindings[5]
        );
        this.dirtyFlags = -1L;
        // The tag is cleared on popUpContainer, a field set by the parent constructor.
        this.popUpContainer.setTag((Object) null);
        this.setRootTag(view);
        // Runs last so that the first rebind request is made on a fully tagged view.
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
