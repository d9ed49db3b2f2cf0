/*
 * Holds an icon, a container and two custom text views from layout
 * fragment_depose_to_deposit_enter_period_type, and builds itself by inflating that layout.
 * inflate passes the default component to inflateWithBinding, which calls the library's inflater.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DepositPeriodTypeBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ConstraintLayout container;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  /**
   * titleText and subtitleText share a type, so argument order alone decides which field gets
   * which view.
   */
  protected DepositPeriodTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static DepositPeriodTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithBinding(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DepositPeriodTypeBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the root comes back detached, and its XML layout
    // params are not resolved against any parent; the caller must add it to a container.
    return ViewDataBinding.<DepositPeriodTypeBinding>inflateInternal(inflater, R.layout.fragment_depose_to_deposit_enter_period_type, null, false, component);
  }
}
