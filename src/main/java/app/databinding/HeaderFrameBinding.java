/*
 * Holds typed references to the views of a layout with a frame, a title, a separator, a relative
 * layout, two image views and a container. A concrete subclass supplies the views through the
 * constructor, which registers the root and observable-field count with the base class. Each
 * reference is then kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class HeaderFrameBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final DiscountFontTextView titleText;

  public final View separatorView;

  public final RelativeLayout headerLayout;

  public final ImageView avatarImage;

  public final AppCompatImageView badgeImage;

  public final ConstraintLayout contentContainer;

  /**
   * The plain ImageView and the AppCompatImageView sit next to each other in the parameter list
   * and must stay in this order to reach their matching fields.
   */
  protected HeaderFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, DiscountFontTextView titleText, View separatorView,
      RelativeLayout headerLayout, ImageView avatarImage, AppCompatImageView badgeImage,
      ConstraintLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.separatorView = separatorView;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.contentContainer = contentContainer;
  }
}
