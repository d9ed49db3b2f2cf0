/*
 * Maps a header layout with an exit icon, a title, a frame and a loading view to typed fields of
 * the parent binding. The public constructor fills six slots with mapBindings. The private
 * constructor casts them and calls super in the parent's parameter order. The pending flag is set
 * at creation and again by invalidateAll, and executeBindings clears it without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class LobbiesHeaderBinding extends MyProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.exit, 2);
        // The title id comes from the Firebase library's resource class rather than the app's; it
        // still takes slot 3.
        sViewsWithIds.put(com.google.firebase.R.id.title, 3);
        sViewsWithIds.put(R.id.lobbiesFrameLayout, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }

    /**
     * All bits set, so hasPendingBindings is true from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LobbiesHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: five mapped ids and the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private LobbiesHeaderBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @NonNull Object[] bindings) {
        // Argument order follows the parent constructor: slot 2 (exit) first, slot 0 (root) fifth
        // and slot 3 (title) last.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
                (com.evnovia.discount_business.ui.views.DiscountColorLoadingView) bindings[5],
                (android.widget.FrameLayout) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[3]
        );

        // contentLayout is a parent field set by the super call; its tag is cleared before the
        // binding marks the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
