/*
 * Binds a coupon detail screen: a ConstraintLayout root with an image, several text views, a
 * guideline and two buttons, each looked up by id and passed to the superclass. No data
 * expressions are bound, and the class keeps one dirty flag. invalidateAll sets the flag to 1 and
 * schedules a rebind, executeBindings resets it to 0, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class CouponDetailsBinding extends ContentFormBinding {

    // views
    private final ConstraintLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 0 is kept for the root, so the eleven ids take indices 1 through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topImage, 1);
        sViewsWithIds.put(R.id.talmeliaTitle, 2);
        sViewsWithIds.put(R.id.firstSubTitle, 3);
        sViewsWithIds.put(R.id.secondSubTitle, 4);
        sViewsWithIds.put(R.id.priceTitle, 5);
        sViewsWithIds.put(R.id.couponNumberText, 6);
        sViewsWithIds.put(R.id.dateTitle, 7);
        sViewsWithIds.put(R.id.guideline_prev, 8);
        sViewsWithIds.put(R.id.saveButton, 9);
        sViewsWithIds.put(R.id.copyButton, 10);
        sViewsWithIds.put(R.id.bottomPriceNote, 11);
    }

    public CouponDetailsBinding(androidx.databinding.DataBindingComponent component, View root) {
        // 12 is the array length: the root plus eleven id-mapped views. Every index used above
        // must stay below this length.
        this(component, root
                , ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds)
        );
    }

    private CouponDetailsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {

        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. The order follows the superclass constructor, so objects[11] comes
        // first and objects[1] last.
        super(component, root, 0
                        , (DiscountFontTextView) objects[11]
                        , (DiscountFontButton) objects[10]
                        , (DiscountFontTextView) objects[6]
                        , (DiscountFontTextView) objects[7]
                        , (DiscountFontTextView) objects[3]
                        , (Guideline) objects[8]
                        , (DiscountFontTextView) objects[2]
                        , (DiscountFontTextView) objects[5]
                        , (DiscountFontButton) objects[9]
                        , (DiscountFontTextView) objects[4]
                        , (ImageView) objects[1]
        );

        this.rootLayout = (ConstraintLayout) objects[0];
        // Clears the tag that mapBindings used to locate the root, once the root is stored in the
        // field.
        this.rootLayout.setTag(null);

        setRootTag(root);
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
            this.mDirtyFlags = 0L;
        }
    }
}
