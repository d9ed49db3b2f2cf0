/*
 * Holds final references to a web view, a relative layout container, a custom loading view and a
 * close icon. No inflate method is declared, so a concrete subclass constructs the binding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;

public abstract class WebLoadingBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;

  public final ImageView closeIcon;

  public final DiscountColorLoadingView loadingView;

  public final WebView webView;

  protected WebLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, RelativeLayout containerLayout, DiscountColorLoadingView loadingView,
      ImageView closeIcon) {
    // Superclass setup runs before the four views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.containerLayout = containerLayout;
    this.loadingView = loadingView;
    this.closeIcon = closeIcon;
  }
}
