package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for a business owner declaration list row, with four text views, a divider and an
 * icon.
 */
public abstract class BusinessOwnerDeclareListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final DiscountFontTextView firstText;

  @NonNull
  public final DiscountFontTextView fourthText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final DiscountFontTextView secondText;

  @NonNull
  public final DiscountFontTextView thirdText;

  /**
   * The four text parameters share a type. Their positions decide which on-screen text each field
   * refers to.
   */
  protected BusinessOwnerDeclareListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView firstText, DiscountFontTextView secondText,
      DiscountFontTextView thirdText, DiscountFontTextView fourthText, View divider,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.divider = divider;
    this.iconView = iconView;
  }

  @NonNull
  @Deprecated
  public static BusinessOwnerDeclareListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates business_owner_declare_list_item_layout. The cast is valid only while that layout
    // generates this binding type.
    return ViewDataBinding.<BusinessOwnerDeclareListItemLayoutBinding>inflateInternal(inflater, R.layout.business_owner_declare_list_item_layout, parent, attachToParent, component);
  }

  @NonNull
  public static BusinessOwnerDeclareListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. Prefer this overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
