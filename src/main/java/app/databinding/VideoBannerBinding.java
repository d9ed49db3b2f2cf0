/*
 * Abstract binding for a video banner that holds six view references: a ConstraintLayout, a
 * TextureView, a RelativeLayout, an ImageView and two text views. All six are set once, through a
 * subclass's constructor call.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class VideoBannerBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public final TextureView videoView;

  public final RelativeLayout overlayLayout;

  public final ImageView logoImage;

  public final DiscountFontTextView labelText;

  public final DiscountFontTextView txt;

  /**
   * Offers no inflate method, so instances come only from a subclass that is given an already
   * inflated root.
   */
  protected VideoBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, TextureView videoView, RelativeLayout overlayLayout,
      ImageView logoImage, DiscountFontTextView labelText, DiscountFontTextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.videoView = videoView;
    this.overlayLayout = overlayLayout;
    this.logoImage = logoImage;
    this.labelText = labelText;
    this.txt = txt;
  }
}
