/*
 * Binds the catch_up_banner layout. Seven of its views, a title, a body linear layout, a divider,
 * an icon, a content layout and two further texts, are exposed as final fields. Static inflate
 * methods create the view tree. The short form supplies the default binding component and
 * delegates to the long form, which calls ViewDataBinding.inflateInternal with this layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CatchUpBannerBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Typed only as View, so only View methods are available on this field without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DiscountFontTextView actionText;

  @NonNull
  public final DiscountFontTextView detailText;

  protected CatchUpBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, LinearLayout bodyLayout, View divider, ImageView iconImage,
      ConstraintLayout contentLayout, DiscountFontTextView actionText,
      DiscountFontTextView detailText) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.detailText = detailText;
  }

  @NonNull
  public static CatchUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil.getDefaultComponent() as the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CatchUpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.catch_up_banner under root. A null root leaves the view unattached, and
    // its root layout parameters from the XML are not applied.
    return ViewDataBinding.<CatchUpBannerBinding>inflateInternal(inflater, R.layout.catch_up_banner, root, attachToRoot, component);
  }
}
