/*
 * Binds a fragment layout with a frame, two image buttons, two guidelines, two text views and a
 * loading view, and has no bound variables. All nine slots, the root included, go to the
 * superclass, and this class keeps only the dirty flags. Construction tags the root with this
 * binding and schedules a rebind, which clears the flags and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class TalmeliaFragmentBinding extends ContentLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids in slots 1 to 8, plus slot 0 for the root, make the nine slots that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.exitButton, 1);
        sViewsWithIds.put(R.id.talmeliaMainTitle, 2);
        sViewsWithIds.put(R.id.topGuideLine, 3);
        sViewsWithIds.put(R.id.talmeliaBackBtn, 4);
        sViewsWithIds.put(R.id.bottomGuideLine, 5);
        sViewsWithIds.put(R.id.fragment_frame, 6);
        sViewsWithIds.put(R.id.navigationContinueButton, 7);
        sViewsWithIds.put(R.id.talmeliaLoadingAnimation, 8);
    }

    /**
     * -1 keeps the binding pending until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public TalmeliaFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TalmeliaFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 5 comes first, slot 3 last, and
        // the root from slot 0 is passed fourth.
        super(bindingComponent, root, 0, (Guideline) bindings[5], (ImageButton) bindings[1], (FrameLayout) bindings[6], (ConstraintLayout) bindings[0], (ImageButton) bindings[4], (DiscountColorLoadingView) bindings[8], (DiscountFontTextView) bindings[2], (DiscountFontTextView) bindings[7], (Guideline) bindings[3]);

        // Clears the tag through the inherited root field before setRootTag(root) stores this
        // binding on the root view.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
