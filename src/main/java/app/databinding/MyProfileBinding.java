/*
 * Binds the views of my_profile_layout: a logo, header and content containers, a frame for the
 * avatar, a name text and a DiscountColorLoadingView. A subclass constructor assigns them to final
 * fields. Inflation happens without a parent, and the one-argument inflate supplies
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MyProfileBinding extends ViewDataBinding {
  public final FrameLayout avatarContainer;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout headerLayout;

  public final ImageView logoImage;

  public final DiscountFontTextView nameText;

  public final DiscountColorLoadingView loadingIndicator;

  /**
   * headerLayout and contentLayout are both ConstraintLayouts in non-adjacent positions, so
   * swapping them compiles. Every other argument has a unique type.
   */
  protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, ConstraintLayout headerLayout, DiscountColorLoadingView loadingIndicator,
      FrameLayout avatarContainer, ConstraintLayout contentLayout,
      DiscountFontTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.loadingIndicator = loadingIndicator;
    this.avatarContainer = avatarContainer;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
  }

  @Deprecated
  public static MyProfileBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the caller must place getRoot() into a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_profile_layout, null, false, component);
  }

  public static MyProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
