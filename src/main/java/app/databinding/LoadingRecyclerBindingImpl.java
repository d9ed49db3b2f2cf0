package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for a loading list screen with a top bar, recycler, empty-results layout and loading
 * view; no expressions are bound.
 */
public class LoadingRecyclerBindingImpl extends LoadingRecyclerBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.backgroundLayout, 1);
        viewsWithIds.put(R.id.mainLayout, 2);
        viewsWithIds.put(R.id.topBar, 3);
        viewsWithIds.put(R.id.exitButton, 4);
        // title, icon and text use the Firebase library ids, so the layout must declare those same
        // ids.
        viewsWithIds.put(com.google.firebase.R.id.title, 5);
        viewsWithIds.put(R.id.recycler, 6);
        viewsWithIds.put(R.id.noResultsLayout, 7);
        viewsWithIds.put(com.google.firebase.R.id.icon, 8);
        viewsWithIds.put(com.google.firebase.R.id.text, 9);
        viewsWithIds.put(R.id.loading_view, 10);
    }

    private long mDirtyFlags = -1L;

    public LoadingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: root at 0 plus ids 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private LoadingRecyclerBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The order is the superclass's; layout1, the root, is passed from slot 0 in the fifth
        // position.
        super(bindingComponent, root_, 0, (FrameLayout) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (DiscountColorLoadingView) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (DiscountFontTextView) bindings[9]
                , (DiscountFontTextView) bindings[5]
                , (ShadowWithRadiusLayout) bindings[3]
        );
        // layout1 is the root view; its tag is cleared so setRootTag can mark it.
        this.layout1.setTag(null);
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
