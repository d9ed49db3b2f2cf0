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
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class LoadingBindingImpl extends LoadingBinding {
    private static final IncludedLayouts sIncludes;
    private long mDirtyFlags;
    private static final SparseIntArray sViewsWithIds;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public LoadingBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root) {
        // The count 8 covers slot 0, the root, and the seven ids put into sViewsWithIds, whose
        // values run from 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, LoadingBindingImpl.sIncludes, LoadingBindingImpl.sViewsWithIds));
    }

    private LoadingBindingImpl(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The slot numbers passed here must match the values in sViewsWithIds; for example,
        // recyclerView is put at 5, so bindings[5] is cast to RecyclerView.
        super(bindingComponent, root, 0, (DiscountFontTextView)bindings[2], (ImageView)bindings[3], (View)bindings[4], (DiscountColorLoadingView)bindings[7], (ConstraintLayout)bindings[0], (FrameLayout)bindings[6], (RecyclerView)bindings[5], (ConstraintLayout)bindings[1]);
        this.mDirtyFlags = -1;
        // The root tag is cleared so the view is not mistaken for a binding-layout tag when the
        // root tag is set next.
        this.contentLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array and must be unique and below the
        // count given to mapBindings.
        LoadingBindingImpl.sViewsWithIds.put(R.id.worldGradientView, 1);
        LoadingBindingImpl.sViewsWithIds.put(R.id.beneficiariesList, 2);
        LoadingBindingImpl.sViewsWithIds.put(R.id.exitButton, 3);
        LoadingBindingImpl.sViewsWithIds.put(R.id.grayLineSeperator1, 4);
        LoadingBindingImpl.sViewsWithIds.put(R.id.recyclerView, 5);
        LoadingBindingImpl.sViewsWithIds.put(R.id.mainOverlayFrame, 6);
        LoadingBindingImpl.sViewsWithIds.put(R.id.loading_view, 7);
    }
}
