package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * The parent owns the root field, which it receives as bindings[0].
 */
public class ChooseBeneficiaryTitleBindingImpl extends ChooseBeneficiaryTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The title id comes from the Firebase R class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.margin, 1);
        sViewsWithIds.put(R.id.text_layout, 2);
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
    }

    private long mDirtyFlags = -1;

    public ChooseBeneficiaryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 4 is the root plus three ids.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChooseBeneficiaryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The margin is a plain View in slot 1, so it is cast only to View.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (DiscountFontTextView) bindings[3]
        );
        // rootLayout is assigned by the parent constructor, which has already run.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty so requestRebind() has a pending rebind to schedule.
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
