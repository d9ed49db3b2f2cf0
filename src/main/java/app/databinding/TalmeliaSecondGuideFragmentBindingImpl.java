package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the guide layout: image, title, recycler and more-info text, with the root kept
 * locally.
 */
public class TalmeliaSecondGuideFragmentBindingImpl extends TalmeliaSecondGuideFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids take slots 1 to 4, and slot 0 is the root.
        sViewsWithIds.put(R.id.talmeliaImage, 1);
        sViewsWithIds.put(R.id.talmeliaGuideTitle, 2);
        sViewsWithIds.put(R.id.talmeliaGuideRecycler, 3);
        sViewsWithIds.put(R.id.talmeliaMoreInfo, 4);
    }

    /**
     * -1 sets all bits, so bindings count as pending from construction until the first execution.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The array size 5 equals the root plus four ids.
     */
    public TalmeliaSecondGuideFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TalmeliaSecondGuideFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass order: recycler, title, image, more-info text. The slot numbers
        // come from the map above.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (DiscountFontTextView) bindings[2]
            , (ImageView) bindings[1]
            , (DiscountFontTextView) bindings[4]
            );
        // The root is not a superclass field, so it is held here; its tag is cleared before the
        // binding tag goes on the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding dirty, then asks for a rebind on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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

    /**
     * Nothing to bind, so execution only clears the flag.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
