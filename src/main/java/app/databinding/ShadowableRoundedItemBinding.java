/*
 * Binds a rounded item layout: leading and trailing images, a content ConstraintLayout, a
 * RelativeLayout badge area, and title and subtitle texts. The views are stored once as final
 * fields, and the binding adds no logic of its own. inflate inflates shadowable_rounded_item; the
 * three-argument form supplies the default component and defers to the deprecated form, which
 * calls inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ShadowableRoundedItemBinding extends ViewDataBinding {
  public final ImageView leadingImage;

  public final ImageView trailingImage;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout badgeLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  /**
   * Two pairs share a type, the two images and the two texts, so they are matched only by
   * position. leadingImage comes before trailingImage, and titleText before subtitleText.
   */
  protected ShadowableRoundedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView leadingImage, ImageView trailingImage,
      ConstraintLayout contentLayout, RelativeLayout badgeLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingImage = leadingImage;
    this.trailingImage = trailingImage;
    this.contentLayout = contentLayout;
    this.badgeLayout = badgeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ShadowableRoundedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShadowableRoundedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The returned binding keeps the inflated root, available through getRoot, whether or not it
    // was attached to root.
    return (ShadowableRoundedItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.shadowable_rounded_item, root, attachToRoot, component);
  }
}
