/*
 * Gives fixed, typed references to six views of the check-box layout: two images, title and
 * subtitle text, a linear container and a constraint root. The inflate methods build that layout
 * with no parent and return it wrapped in this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class CheckBoxLayoutBinding extends ViewDataBinding {
  public final ImageView arrowImage;

  public final LinearLayout containerLayout;

  public final ImageView iconImage;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView subtitleText;

  public final DiscountFontTextView titleText;

  /**
   * Arguments are matched by position, and their order differs from the field order (subtitleText
   * comes before rootLayout and iconImage). Swapping two arguments of the same type still compiles
   * but wires the wrong views.
   */
  protected CheckBoxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImage, LinearLayout containerLayout, DiscountFontTextView subtitleText,
      ConstraintLayout rootLayout, ImageView iconImage,
      DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImage = arrowImage;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Deprecated
  public static CheckBoxLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached tree that has no parent layout
    // params, so the caller must add getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.check_box_layout, null, false, component);
  }

  public static CheckBoxLayoutBinding inflate(LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
