/*
 * Binds the check-scanning screen to view references. It holds a CameraX PreviewView framed by
 * four cover views, a top bar with title, subtitle, back, info and cancel controls, and a
 * manual-entry button. mapBindings fills fourteen slots, thirteen ids plus the root
 * RelativeLayout, and the private constructor casts each one and passes all fourteen to the
 * superclass. dirtyFlags starts at -1; invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public class ScanCheckBinding extends BarcodeScannerLayoutBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    public ScanCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ScanCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The covers in slots 3 to 5 are cast to plain View, but top_cover in slot 6 is cast to
        // RelativeLayout. The root RelativeLayout from slot 0 is passed last.
        super(bindingComponent, root,
                0, (View) bindings[4],
                (ImageView) bindings[10],
                (DiscountFontTextView) bindings[12],
                (DiscountFontTextView) bindings[8],
                (FrameLayout) bindings[1],
                (ImageView) bindings[11],
                (View) bindings[3],
                (ImageView) bindings[13],
                (PreviewView) bindings[2],
                (View) bindings[5],
                (ImageButton) bindings[9],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[0]);
        // topBarLayout is a superclass field, so this binding keeps no local root field; its tag
        // is cleared before setRootTag records this binding on root.
        this.topBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 1);
        sViewsWithIds.put(R.id.preview_view, 2);
        sViewsWithIds.put(R.id.left_cover, 3);
        sViewsWithIds.put(R.id.bottom_cover, 4);
        sViewsWithIds.put(R.id.right_cover, 5);
        sViewsWithIds.put(R.id.top_cover, 6);
        sViewsWithIds.put(R.id.scan_look_for_check_layout, 7);
        sViewsWithIds.put(R.id.declaresActionsActivityTitle, 8);
        sViewsWithIds.put(R.id.scan_cancel, 9);
        sViewsWithIds.put(R.id.declaresActionsActivityBackButton, 10);
        sViewsWithIds.put(R.id.infoIcon, 11);
        sViewsWithIds.put(R.id.declaresActionsActivitySubtitle, 12);
        sViewsWithIds.put(R.id.manualButton, 13);
    }
}
