/*
 * Binds a row layout: a LinearLayout root with three text views that mapBindings finds by id and
 * the superclass receives. No values are bound, so the only state is a dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class InterestDurationBinding extends InterestDetailsRowBinding {

    // views
    private final LinearLayout rootLayout;
    // values
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.interest, 1);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.duration, 2);
        sViewsWithIds.put(com.ideomobile.DiscountBusiness.R.id.period, 3);
    }

    public InterestDurationBinding(androidx.databinding.DataBindingComponent component,View view){
        this( component,view,
                ViewDataBinding.mapBindings(component , view , 4 , sIncludes, sViewsWithIds)
        );
    }

    private InterestDurationBinding(androidx.databinding.DataBindingComponent component,View view,Object[]objects){
        // objects[2] is passed before objects[1] to follow the superclass parameter order, not the
        // array order.
        super(component,view,0
                ,(DiscountFontTextView)objects[2]
                ,(DiscountFontTextView)objects[1]
                ,(DiscountFontTextView)objects[3]
        );

        this.rootLayout = (LinearLayout)objects[0];
        // Clears the root's tag left from mapBindings, once the root is stored.
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this)
        {
            // Any non-zero value counts as pending, and 1 is the only bit this binding sets.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this)
        {
            if(mDirtyFlags != 0){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this)
        {
            this.mDirtyFlags = 0L;
        }
    }
}
