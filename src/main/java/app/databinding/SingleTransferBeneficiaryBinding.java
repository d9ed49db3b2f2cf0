/*
 * Exposes the views of the single_transfer_beneficiary_choose layout: text views, an icon, two
 * panels and a list. Inflation never takes a parent here. The one-argument form supplies the
 * default binding component and delegates to the two-argument form, which calls
 * ViewDataBinding.inflateInternal with a null root.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SingleTransferBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout topPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountFontTextView caption;

  @NonNull
  public final RecyclerView list;

  /**
   * topPanel and bottomPanel share a type, as do title, subtitle and caption, so these positional
   * arguments must stay in order or views bind to the wrong fields.
   */
  protected SingleTransferBeneficiaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView title, ImageView icon,
      ConstraintLayout topPanel, ConstraintLayout bottomPanel, DiscountFontTextView subtitle,
      DiscountFontTextView caption, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.subtitle = subtitle;
    this.caption = caption;
    this.list = list;
  }

  @NonNull
  public static SingleTransferBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, sparing callers the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleTransferBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container and supply its layout parameters.
    return ViewDataBinding.<SingleTransferBeneficiaryBinding>inflateInternal(inflater, R.layout.single_transfer_beneficiary_choose, null, false, component);
  }
}
