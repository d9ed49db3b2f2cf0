/*
 * Binds the more_info_discharge_board layout. Eleven of its views, two constraint panels, two
 * linear rows, icons, a divider and three labels, are exposed as final fields. Callers get the
 * binding through the static inflate methods. The three-argument form supplies DataBindingUtil's
 * default component and forwards to the four-argument form, which inflates the layout by calling
 * ViewDataBinding.inflateInternal and returns this type.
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

public abstract class MoreInfoDischargeBoardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final DiscountFontTextView firstLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView thirdLabel;

  @NonNull
  public final ConstraintLayout firstPanel;

  @NonNull
  public final DiscountFontTextView fourthLabel;

  @NonNull
  public final ConstraintLayout secondPanel;

  protected MoreInfoDischargeBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, ImageView iconImage, View divider,
      LinearLayout topRow, LinearLayout bottomRow, DiscountFontTextView firstLabel,
      ImageView secondIcon, DiscountFontTextView thirdLabel, ConstraintLayout firstPanel,
      DiscountFontTextView fourthLabel, ConstraintLayout secondPanel) {
    // The binding component, root view and local field count go to ViewDataBinding first. The
    // eleven view fields are then assigned one by one from the matching arguments.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.firstLabel = firstLabel;
    this.secondIcon = secondIcon;
    this.thirdLabel = thirdLabel;
    this.firstPanel = firstPanel;
    this.fourthLabel = fourthLabel;
    this.secondPanel = secondPanel;
  }

  @NonNull
  public static MoreInfoDischargeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null when none has
    // been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreInfoDischargeBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match this binding class, since inflateInternal's result is returned as
    // MoreInfoDischargeBoardBinding. attachToRoot true adds the view to root; false makes root a
    // source of layout parameters only.
    return ViewDataBinding.<MoreInfoDischargeBoardBinding>inflateInternal(inflater, R.layout.more_info_discharge_board, root, attachToRoot, component);
  }
}
