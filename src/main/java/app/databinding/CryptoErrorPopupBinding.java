/*
 * Exposes the views of the crypto_error_popup layout as twelve final fields: layouts, a scroll
 * view, four images and three text views. Callers get an instance through inflate. The
 * three-argument form supplies the default binding component and forwards to the four-argument
 * form. That form hands the layout resource to ViewDataBinding.inflateInternal and returns the
 * binding as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CryptoErrorPopupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountFontTextView message;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout panel;

  /**
   * Arguments are positional and several share a type: icon, image, leftIcon and rightIcon are all
   * ImageView, and title, subtitle and message are all DiscountFontTextView. Reordering any of
   * them would compile but bind the wrong views.
   */
  protected CryptoErrorPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, ImageView image, LinearLayout container,
      LinearLayout footer, DiscountFontTextView title, ScrollView scrollView,
      DiscountFontTextView subtitle, DiscountFontTextView message, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout panel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.image = image;
    this.container = container;
    this.footer = footer;
    this.title = title;
    this.scrollView = scrollView;
    this.subtitle = subtitle;
    this.message = message;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.panel = panel;
  }

  @NonNull
  public static CryptoErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoErrorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the inflated top view gets no parent layout parameters; with attachToRoot
    // true and a non-null root, it is added to root.
    return ViewDataBinding.<CryptoErrorPopupBinding>inflateInternal(inflater, R.layout.crypto_error_popup, root, attachToRoot, component);
  }
}
