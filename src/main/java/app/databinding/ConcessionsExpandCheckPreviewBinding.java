/*
 * Binds the concessions_expand_check_preview layout to thirteen final fields: icons, two dividers,
 * three font text views, two LinearLayout rows, close and action image buttons, and an expandable
 * section kept as a ThreeLinearBinding rather than a view. The three-argument inflate supplies the
 * default binding component and delegates to the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ConcessionsExpandCheckPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * Holds a ThreeLinearBinding instead of a view, so code that touches the expandable section goes
   * through this reference rather than through a view field here.
   */
  @NonNull
  public final ThreeLinearBinding expandable;

  @NonNull
  public final DiscountFontTextView text1;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final DiscountFontTextView text2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final DiscountFontTextView text3;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final AppCompatImageButton actionButton;

  /**
   * Each argument lands in the same-named final field. Same-typed arguments such as text1, text2
   * and text3 compile in any order, so a wrong order binds views under wrong names.
   */
  protected ConcessionsExpandCheckPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView startIcon, ImageView endIcon, ThreeLinearBinding expandable,
      DiscountFontTextView text1, View divider1, View divider2, AppCompatImageButton closeButton,
      DiscountFontTextView text2, ImageView icon, LinearLayout row1, DiscountFontTextView text3,
      LinearLayout row2, AppCompatImageButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.expandable = expandable;
    this.text1 = text1;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.closeButton = closeButton;
    this.text2 = text2;
    this.icon = icon;
    this.row1 = row1;
    this.text3 = text3;
    this.row2 = row2;
    this.actionButton = actionButton;
  }

  @NonNull
  @Deprecated
  public static ConcessionsExpandCheckPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only shapes the root's layout parameters and the caller
    // adds the view later; when true, the root joins parent at once.
    return ViewDataBinding.<ConcessionsExpandCheckPreviewBinding>inflateInternal(inflater, R.layout.concessions_expand_check_preview, parent, attachToParent, component);
  }

  @NonNull
  public static ConcessionsExpandCheckPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
