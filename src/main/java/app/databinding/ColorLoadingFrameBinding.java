/*
 * Holds the outer frame, the loading view and the content frame of one layout. There is no inflate
 * helper here, so a concrete subclass passes the three views in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public abstract class ColorLoadingFrameBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final FrameLayout frameLayout;
    public final DiscountColorLoadingView loadingView;

    /**
     * Stores the views as given, with no null check, in frame, loading, content order.
     */
    protected ColorLoadingFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, DiscountColorLoadingView loadingView, FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.loadingView = loadingView;
        this.contentFrame = contentFrame;
    }
}
