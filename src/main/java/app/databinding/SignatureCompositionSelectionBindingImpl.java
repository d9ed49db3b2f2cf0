package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binds a card header with a ConstraintLayout root held locally.
 */
public class SignatureCompositionSelectionBindingImpl extends SignatureCompositionSelectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title id comes from the Firebase R class and must match the id used in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerCard, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.exitIcon, 4);
        sViewsWithIds.put(R.id.compositionsLayout, 5);
    }

    private final ConstraintLayout rootLayout29;
    private long mDirtyFlags = -1;

    public SignatureCompositionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 is the root plus five ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SignatureCompositionSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: compositions, exit icon, header, card and then
        // title.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[1]
                , (DiscountFontTextView) bindings[3]
        );
        this.rootLayout29 = (ConstraintLayout) bindings[0];
        // The tag is cleared so setRootTag can attach this binding.
        this.rootLayout29.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, because there are no expressions to track.
            mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0x0L;
        }
    }
}
