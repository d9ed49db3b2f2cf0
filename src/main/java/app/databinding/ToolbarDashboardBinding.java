/*
 * Binds the toolbar's image buttons, account layouts and account texts into
 * MainToolbarLayoutBinding and keeps the root RelativeLayout privately, binding no variables. The
 * public constructor maps nine ids plus the root into a ten-slot array. The private constructor
 * casts and forwards slots 1 to 9. After that, the dirty flag only tracks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ToolbarDashboardBinding extends MainToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are positions in the bindings array, not argument positions. For example, slot
     * 1, toolbarDashboardButton, is the fifth argument to the parent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarDashboardButton, 1);
        sViewsWithIds.put(R.id.toolbarNotificationsImage, 2);
        sViewsWithIds.put(R.id.toolbarAccountLayout, 3);
        sViewsWithIds.put(R.id.toolbarAccountNameText, 4);
        sViewsWithIds.put(R.id.toolbarAccountNumberLayout, 5);
        sViewsWithIds.put(R.id.toolbarSpinnerImage, 6);
        sViewsWithIds.put(R.id.toolbarAccountNumberText, 7);
        sViewsWithIds.put(R.id.toolbarMainMenuButton, 8);
        sViewsWithIds.put(R.id.toolbarMessageButton, 9);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout21;
    public ToolbarDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ToolbarDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (DiscountFontTextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (DiscountFontTextView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            );
        // Slot 0 must be a RelativeLayout, and any other root type throws ClassCastException here.
        this.rootLayout21 = (RelativeLayout) bindings[0];
        this.rootLayout21.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so the flag
        // stays 1 until that pass.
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
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, resetting the flag to 0 is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
