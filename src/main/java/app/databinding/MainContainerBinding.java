/*
 * Binds the main screen container: a root ConstraintLayout with a content frame, an overlay frame,
 * a tab controller view and a toolbar view, all passed to the superclass. The views are found by
 * id through mapBindings. The class manages a single dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.MainTabControllerView;
import com.evnovia.discount_business.ui.views.MainToolBarView;

/**
 * Main container binding; the root ConstraintLayout goes to the superclass as contentLayout, so
 * this class keeps only the dirty flag.
 */
public class MainContainerBinding extends MainLayoutBinding {

    // values
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            private static final SparseIntArray sViewsWithIds;

    static{
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so these four take slots 1 to 4, giving mapBindings a length of 5.
        sViewsWithIds.put(R.id.mainContentFrame, 1);
        sViewsWithIds.put(R.id.mainToolBarLayout, 2);
        sViewsWithIds.put(R.id.mainTabControllerLayout, 3);
        sViewsWithIds.put(R.id.mainOverlayFrame, 4);
    }

    public MainContainerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view,
                ViewDataBinding.mapBindings(component , view ,5 , sIncludes, sViewsWithIds)
        );
    }

    private MainContainerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {

        // The overlay at slot 4 comes before the tab controller and toolbar, following the
        // superclass parameter order. The two FrameLayout casts can be swapped without a type
        // error, so slot numbers must match the ids above.
        super(component, view, 0
                        , (ConstraintLayout) objects[0]
                        , (FrameLayout) objects[1]
                        , (FrameLayout) objects[4]
                        , (MainTabControllerView) objects[3]
                        , (MainToolBarView) objects[2]
        );

        // Clears the tag on the contentLayout field held by the superclass.
        this.contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this){
            if(mDirtyFlags != 0L){
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {

        synchronized (this){
            this.mDirtyFlags = 0L;
        }

    }
}
