/*
 * Binds the check_zoom_in_fragment layout to fifteen final view fields, among them a zoomable
 * image view, a vertical text view, an amount text view, several font text views, icons and nested
 * relative layouts. Callers use the three-argument inflate, which adds the default binding
 * component and forwards to the four-argument form. That form hands the layout id to
 * ViewDataBinding.inflateInternal and returns the typed binding. Once built, the fields never
 * change, so holders of the binding can keep them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountAmountTextView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.evnovia.discount_business.ui.views.textViews.VerticalTextView;
import com.evnovia.discount_business.ui.views.zoom.ZoomImageView;

public abstract class CheckZoomInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView primaryText;

  @NonNull
  public final DiscountFontTextView secondaryText;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ZoomImageView zoomImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final DiscountFontTextView valueText;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final DiscountFontTextView labelText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final VerticalTextView verticalText;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final DiscountAmountTextView amountText;

  /**
   * Arguments are positional and several share a type. A caller that swaps, say, primaryText and
   * secondaryText still compiles but exposes each view under the other's name.
   */
  protected CheckZoomInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView primaryText, DiscountFontTextView secondaryText,
      RelativeLayout container, ZoomImageView zoomImage, RelativeLayout contentLayout,
      ImageView icon, RelativeLayout footerLayout, DiscountFontTextView valueText,
      ImageView startIcon, ImageView endIcon, DiscountFontTextView labelText, ImageView arrowIcon,
      VerticalTextView verticalText, RelativeLayout bottomLayout,
      DiscountAmountTextView amountText) {
    // Must come first, as Java requires; ViewDataBinding keeps the root view and sizes its
    // tracking of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.container = container;
    this.zoomImage = zoomImage;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.valueText = valueText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.labelText = labelText;
    this.arrowIcon = arrowIcon;
    this.verticalText = verticalText;
    this.bottomLayout = bottomLayout;
    this.amountText = amountText;
  }

  @NonNull
  @Deprecated
  public static CheckZoomInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Marked @Deprecated, yet the shorter overload still routes through here, so changes to this
    // line affect both. With attachToParent true the inflated root is added to parent; with false,
    // parent only shapes its layout parameters.
    return ViewDataBinding.<CheckZoomInFragmentBinding>inflateInternal(inflater, R.layout.check_zoom_in_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static CheckZoomInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns the component last set as the library-wide default, so every
    // short-form call shares it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
