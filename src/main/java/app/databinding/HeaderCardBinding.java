/*
 * Binds a full-screen popup layout containing a scroll view, text views and a header card with an
 * exit icon. One mapping pass finds the root and six id-tagged views and hands all seven to the
 * superclass. No expressions are bound, so the dirty-flag methods only track whether a rebind is
 * pending.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

@SuppressWarnings("unchecked")
public class HeaderCardBinding extends FullScreenPopupLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray sViewsWithIds;
    private  long mDirtyFlags = -1L;
    
    static {
        includedLayouts = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 1);
        // The text and title ids are taken from the Firebase library's R class. mapBindings
        // matches on the integer id, so these must equal the ids the layout's views carry.
        sViewsWithIds.put(com.google.firebase.R.id.text, 2);
        sViewsWithIds.put(R.id.hipper_link, 3);
        sViewsWithIds.put(R.id.headerCardView, 4);
        sViewsWithIds.put(com.google.firebase.R.id.title, 5);
        sViewsWithIds.put(R.id.headerExitIcon, 6);
    }

    public HeaderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 7 covers the root at slot 0 plus slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }
    private HeaderCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 goes to the superclass as a ConstraintLayout, in the fourth argument
        // position rather than first.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[5]
            );
        // popupContent is an inherited field; it must be non-null after the super call, or this
        // throws.
        this.popupContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single bit; the value is only ever compared with
                // 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
