/*
 * Binds a renewal request form: a title, a subtitle and three rows (deposit number, renews number
 * and renews type), each a ConstraintLayout holding two text views. mapBindings fills a
 * twelve-slot array, and the private constructor passes all twelve views, root included, to the
 * parent. It then clears the tag on the inherited fourthLayout, sets the root tag and calls
 * invalidateAll. executeBindings binds nothing and only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class RequestToRenewBinding extends SectionedTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are the title and subtitle. Each row then takes three slots: its layout, its
     * text view and its selected text view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.request_to_renew_title, 1);
        sViewsWithIds.put(R.id.request_to_renew_subtitle, 2);
        sViewsWithIds.put(R.id.deposit_number_view, 3);
        sViewsWithIds.put(R.id.deposit_number, 4);
        sViewsWithIds.put(R.id.deposit_number_selected, 5);
        sViewsWithIds.put(R.id.renews_number_view, 6);
        sViewsWithIds.put(R.id.renews_number, 7);
        sViewsWithIds.put(R.id.renews_number_selected, 8);
        sViewsWithIds.put(R.id.renews_type_view, 9);
        sViewsWithIds.put(R.id.renews_type, 10);
        sViewsWithIds.put(R.id.renews_type_selected, 11);
    }

    /**
     * Set to -1, which leaves the binding pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    public RequestToRenewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, sIncludes, sViewsWithIds));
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
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    private RequestToRenewBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Arguments follow the ID names in alphabetical order. So each row's layout (slots 3, 6
        // and 9) comes after its two text views, and the root in slot 0 comes last.
        super(dataBindingComponent, root, 0
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (DiscountFontTextView) bindings[7]
            , (DiscountFontTextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (DiscountFontTextView) bindings[10]
            , (DiscountFontTextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.fourthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
