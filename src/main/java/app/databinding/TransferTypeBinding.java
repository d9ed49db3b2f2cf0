/*
 * Binds the thirteen views of the transfer_type_layout layout: images, text views, two shadow
 * cards and two CardView cards. Callers use inflate. The three-argument form adds the default
 * binding component and forwards to the four-argument form. That form inflates the resource
 * through ViewDataBinding.inflateInternal and returns it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountFontTextView caption;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final DiscountFontTextView footer;

  @NonNull
  public final ShadowWithRadiusLayout topCard;

  @NonNull
  public final ShadowWithRadiusLayout bottomCard;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  /**
   * Many arguments share a type: five ImageView, four DiscountFontTextView, two
   * ShadowWithRadiusLayout and two CardView. Each is bound only by position, so reordering would
   * compile yet attach the wrong views.
   */
  protected TransferTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, DiscountFontTextView title, ImageView leftIcon, ImageView rightIcon,
      DiscountFontTextView subtitle, DiscountFontTextView caption, ImageView image1,
      ImageView image2, DiscountFontTextView footer, ShadowWithRadiusLayout topCard,
      ShadowWithRadiusLayout bottomCard, CardView cardFirst, CardView cardSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.caption = caption;
    this.image1 = image1;
    this.image2 = image2;
    this.footer = footer;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
  }

  @NonNull
  public static TransferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the view is added to root; otherwise the caller
    // must attach the returned root.
    return ViewDataBinding.<TransferTypeBinding>inflateInternal(inflater, R.layout.transfer_type_layout, root, attachToRoot, component);
  }
}
