/*
 * Binds a FrameLayout holding an icon, a title, a text and an action area made of a label and an
 * underline, and exposes them through CatchUpBannerBinding. Construction maps eight slots (the
 * root plus seven IDs), casts each slot to its view type, tags the root with this binding and
 * marks one rebind pending. executeBindings writes nothing to the views and only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class CatchupActionBinding extends CatchUpBannerBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mainItemView, 1);
        sViewsWithIds.put(R.id.catchupIcon, 2);
        // The title and text IDs come from the com.google.firebase R class and the rest from the
        // app's R. The inflated layout must carry each ID for its slot to be filled.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(com.google.firebase.R.id.text, 4);
        sViewsWithIds.put(R.id.actionLayout, 5);
        sViewsWithIds.put(R.id.action, 6);
        sViewsWithIds.put(R.id.actionUnderline, 7);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CatchupActionBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the array length: slot 0 for the root and slots 1 to 7 from sViewsWithIds. It
        // must grow if an ID is added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CatchupActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (action) is passed first and slot 3 (title) last, matching the superclass
        // parameter order rather than the slot numbers.
        super(bindingComponent, root, 0
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
