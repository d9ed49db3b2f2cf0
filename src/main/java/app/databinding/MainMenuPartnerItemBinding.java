/*
 * Holds seven views of a main menu partner item as final fields: three images, three custom font
 * text views and a RelativeLayout. The three-argument inflate supplies the default binding
 * component and forwards to the deprecated four-argument form. That form passes the layout, parent
 * and attach flag to ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MainMenuPartnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final DiscountFontTextView partnerName;

  @NonNull
  public final DiscountFontTextView partnerDescription;

  @NonNull
  public final ImageView partnerArrow;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final RelativeLayout partnerRoot;

  @NonNull
  public final DiscountFontTextView partnerStatus;

  /**
   * partnerIcon, partnerArrow and partnerLogo share ImageView, while partnerName,
   * partnerDescription and partnerStatus share one text view type. Only argument order keeps each
   * view in its own field.
   */
  protected MainMenuPartnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView partnerIcon, DiscountFontTextView partnerName,
      DiscountFontTextView partnerDescription, ImageView partnerArrow, ImageView partnerLogo,
      RelativeLayout partnerRoot, DiscountFontTextView partnerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerIcon = partnerIcon;
    this.partnerName = partnerName;
    this.partnerDescription = partnerDescription;
    this.partnerArrow = partnerArrow;
    this.partnerLogo = partnerLogo;
    this.partnerRoot = partnerRoot;
    this.partnerStatus = partnerStatus;
  }

  @NonNull
  @Deprecated
  public static MainMenuPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given and attachToRoot false, the item takes its layout parameters from that
    // parent but is not added to it. With attachToRoot true it is also added.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_menu_partner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainMenuPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
