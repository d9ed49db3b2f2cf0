package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Typed binding for the full-screen banner layout: an image, a loading view, an error text and a
 * content container.
 */
public abstract class FullScreenBannerFragmantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final DiscountFontTextView errorText;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  /**
   * The constructor order (image, loading view, error text, content) differs from the field order.
   * Callers must follow the parameter list, not the field list.
   */
  protected FullScreenBannerFragmantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, DiscountColorLoadingView loadingView, DiscountFontTextView errorText,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.errorText = errorText;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
  }

  /**
   * Delegates with the default binding component.
   */
  @NonNull
  public static FullScreenBannerFragmantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenBannerFragmantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.full_screen_banner_fragmant; the resource name must match that spelling
    // exactly.
    return ViewDataBinding.<FullScreenBannerFragmantBinding>inflateInternal(inflater, R.layout.full_screen_banner_fragmant, root, attachToRoot, component);
  }
}
