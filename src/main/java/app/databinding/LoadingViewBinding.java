/*
 * Holds final references to a FrameLayout and the DiscountColorLoadingView of a loading layout.
 * The protected constructor first gives ViewDataBinding the binding component, root and local
 * field count, then stores both views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public abstract class LoadingViewBinding extends ViewDataBinding {
  public final FrameLayout loadingContainer;

  public final DiscountColorLoadingView loadingView;

  protected LoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingContainer, DiscountColorLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingContainer = loadingContainer;
    this.loadingView = loadingView;
  }
}
