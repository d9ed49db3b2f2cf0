/*
 * Holds references to an icon, a title, a platform WebView and a ConstraintLayout, set once after
 * the superclass call. There are no inflate methods, so instances come only from a subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class WebViewBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final DiscountFontTextView titleText;

  /**
   * webView is android.webkit.WebView; any settings or loaded content must be applied to it
   * separately.
   */
  public final WebView webView;

  public final ConstraintLayout rootLayout;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView titleText, WebView webView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.webView = webView;
    this.rootLayout = rootLayout;
  }
}
