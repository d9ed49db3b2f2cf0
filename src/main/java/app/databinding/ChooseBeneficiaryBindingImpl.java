package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.firebase.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Account row binding; the R import here is the Firebase one, so icon resolves there and the other
 * ids use the app's R in full.
 */
public class ChooseBeneficiaryBindingImpl extends ChooseBeneficiaryBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // icon is taken from the imported library R; the other ids name the app package
        // explicitly.
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.name, 2);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.account, 3);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.bank, 4);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.branch, 5);
        viewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.grayLineSeperator, 6);
    }

    private final ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ChooseBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus ids 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ChooseBeneficiaryBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 0, (DiscountFontTextView) bindings[3]
                , (DiscountFontTextView) bindings[4]
                , (DiscountFontTextView) bindings[5]
                , (View) bindings[6]
                , (ImageView) bindings[1]
                , (DiscountFontTextView) bindings[2]
        );
        // Root at slot 0 is kept locally and its tag cleared before the binding tag is set.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
            mDirtyFlags = 0;
        }
    }
}
