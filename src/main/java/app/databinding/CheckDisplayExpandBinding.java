/*
 * Binds an expanded check display with a ZoomImageView, an icon and a root ConstraintLayout,
 * inflated from R.layout.check_display_expand. The three-argument inflate adds the default binding
 * component and delegates to the overload that calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.zoom.ZoomImageView;

public abstract class CheckDisplayExpandBinding extends ViewDataBinding {
  public final ImageView icon_image;

  public final ConstraintLayout rootLayout;

  public final ZoomImageView zoomImageView;

  /**
   * The root layout comes first and the icon last here, the reverse of the field declarations.
   */
  protected CheckDisplayExpandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ZoomImageView zoomImageView, ImageView icon_image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.zoomImageView = zoomImageView;
    this.icon_image = icon_image;
  }

  public static CheckDisplayExpandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckDisplayExpandBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The inflated layout is added to root only when attachToRoot is true and root is non-null.
    // Otherwise it stays detached.
    return inflateInternal(inflater, R.layout.check_display_expand, root, attachToRoot, component);
  }
}
