/*
 * Maps a selector item layout, a LinearLayout with two text views and an indicator view, to typed
 * fields of the parent binding. mapBindings fills four slots, and the private constructor casts
 * them and calls super. Nothing is bound, so the dirty-flag methods only mark, report and clear a
 * pending rebind, which starts set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class ScrollableSelectorItemBinding extends PeriodTabBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Title, count text and indicator take slots 1 to 3 in put order; slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollableItemTitle, 1);
        sViewsWithIds.put(R.id.num_of_days_or_months, 2);
        sViewsWithIds.put(R.id.scrollableSelectedIndicator, 3);
    }

    /**
     * All bits set so a new binding reports pending work before its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ScrollableSelectorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: three mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
        // Runs after the lock is released, so the flag is already 1 when the rebind is scheduled.
        requestRebind();
    }

    private ScrollableSelectorItemBinding(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root,
                                          @NonNull Object[] bindings) {
        // Parent parameter order: root (slot 0) first, then slot 2 before slot 1, then slot 3.
        // Both text views share a type, so swapping them would bind silently to the wrong view.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2],
                (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[1],
                (android.view.View) bindings[3]
        );

        // tabLayout is a parent field set by the super call; its tag is cleared before setRootTag
        // stores this binding on the root.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
