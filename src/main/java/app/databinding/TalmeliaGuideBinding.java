/*
 * Binds a guide layout made of a Lottie animation view and four text views under a
 * ConstraintLayout root. It maps five keys into a six-slot array, passes the texts and animation
 * to the parent constructor, and keeps the root privately. It then tags the root and requests one
 * bind; later binds do no view work and only clear the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TalmeliaGuideBinding extends LottieTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieAnimationView, 1);
        sViewsWithIds.put(R.id.talmeliaGuideTitle, 2);
        sViewsWithIds.put(R.id.talmeliaGuideText, 3);
        sViewsWithIds.put(R.id.talmeliaGuideSubText, 4);
        sViewsWithIds.put(R.id.talmeliaMoreInfo, 5);
    }
    private final ConstraintLayout rootLayout;

    public TalmeliaGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TalmeliaGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slots 4, 3, 2, 5 and then the animation from slot 1, so the four
        // text views come before the animation.
        super(bindingComponent, root, 0
            , (DiscountFontTextView) bindings[4]
            , (DiscountFontTextView) bindings[3]
            , (DiscountFontTextView) bindings[2]
            , (DiscountFontTextView) bindings[5]
            , (LottieAnimationView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag on the root, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, as the layout declares nothing to bind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
