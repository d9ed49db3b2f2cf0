/*
 * Binds a RelativeLayout bottom section and exposes it through ImageButtonBarBinding. The section
 * holds a title, a container with three image buttons (facebook, homeWeb, bankApp), a bank logo
 * and a font declaration text. The public constructor maps nine slots from the ID table, and the
 * private one casts them, keeps the root in mboundView0, clears its tag and tags it with this
 * binding. invalidateAll queues one rebind, and executeBindings just marks it done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.ideomobile.DiscountBusiness.R;

public class MainMenuMoreServicesBinding extends ImageButtonBarBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.newMainMenu_bottomLayout, 1);
        sViewsWithIds.put(R.id.newMainMenu_moreServices_title, 2);
        sViewsWithIds.put(R.id.servicesContainerLayout, 3);
        sViewsWithIds.put(R.id.facebook, 4);
        sViewsWithIds.put(R.id.homeWeb, 5);
        sViewsWithIds.put(R.id.bankApp, 6);
        sViewsWithIds.put(R.id.bankLogo, 7);
        sViewsWithIds.put(R.id.fontDeclarationText, 8);
    }

    /**
     * Holds slot 0, the root RelativeLayout, which is not among the views passed to the
     * superclass.
     */
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MainMenuMoreServicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MainMenuMoreServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bankApp from slot 6 goes first and servicesContainerLayout from slot 3 goes last, the
        // order the superclass expects.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the synchronized block, so the lock is not held while the
        // rebind is scheduled.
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
            mDirtyFlags = 0;
        }
    }
}
