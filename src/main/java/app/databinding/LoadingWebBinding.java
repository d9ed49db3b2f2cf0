/*
 * Holds typed references to a title text, a WebView, a container, a custom loading view and an
 * image view from one layout. The constructor registers the root and observable-field count with
 * the base class, then stores each view once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadingWebBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  /**
   * The WebView is exposed as created, with no settings or client applied here, so the holder must
   * configure it before loading content.
   */
  public final WebView contentWebView;

  public final ConstraintLayout container;

  public final DiscountColorLoadingView loadingView;

  public final ImageView imageView;

  protected LoadingWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, WebView contentWebView, ConstraintLayout container,
      DiscountColorLoadingView loadingView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentWebView = contentWebView;
    this.container = container;
    this.loadingView = loadingView;
    this.imageView = imageView;
  }
}
