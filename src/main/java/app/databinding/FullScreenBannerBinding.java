/*
 * Holds final references to a ConstraintLayout container and an ImageButton close button in the
 * layout R.layout.full_screen_banner_continer_fragment. The public inflate adds the default
 * binding component and forwards to the deprecated overload, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class FullScreenBannerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageButton closeButton;

  /**
   * Stores the two views after ViewDataBinding is initialised; their order must match the
   * subclass's call.
   */
  protected FullScreenBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.closeButton = closeButton;
  }

  @NonNull
  public static FullScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, and attaches the view only if attachToRoot is true.
    return ViewDataBinding.<FullScreenBannerBinding>inflateInternal(inflater, R.layout.full_screen_banner_continer_fragment, root, attachToRoot, component);
  }
}
