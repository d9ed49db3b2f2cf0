package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class IbanAccountStepBindingImpl extends IbanAccountStepBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topCard, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.frame, 5);
    }

    /**
     * Starts at -1 so the binding reports pending work until first executed.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public IbanAccountStepBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Six slots: the root at 0 and five ids mapped at 1 to 5.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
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

    private IbanAccountStepBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The argument order is slots 2, 5, 3, 4, 1; the view mapped from R.id.line is cast to
        // ImageView, so the layout must keep that type there.
        super(dataBindingComponent, root, 0
            , (DiscountFontTextView) bindings[2]
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[3]
            , (DiscountFontTextView) bindings[4]
            , (CardView) bindings[1]
            );
        // The root is held here, not by the superclass, and its tag is cleared after lookup.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
