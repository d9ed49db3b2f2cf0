/*
 * Holds ten views of layout generic_pop_up and builds itself by inflating that layout. The views
 * are a header, a body, two shadowed cards, a close icon, a button group and four custom text
 * views. inflate supplies the default component and forwards to inflateWithBinding, which asks the
 * library to inflate the resource and return the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class GenericPopUpBinding extends ViewDataBinding {
  public final ConstraintLayout header;

  public final ConstraintLayout body;

  public final ImageView closeIcon;

  public final ShadowWithRadiusLayout card;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout buttons;

  public final DiscountFontTextView messageText;

  public final ShadowWithRadiusLayout footerCard;

  public final DiscountFontTextView primaryLabel;

  public final DiscountFontTextView secondaryLabel;

  /**
   * Several parameters share a type, such as the four text views and the two cards, so callers
   * must keep this exact order or the fields get the wrong views.
   */
  protected GenericPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout header, ConstraintLayout body, ImageView closeIcon, ShadowWithRadiusLayout card,
      DiscountFontTextView titleText, ConstraintLayout buttons, DiscountFontTextView messageText,
      ShadowWithRadiusLayout footerCard, DiscountFontTextView primaryLabel,
      DiscountFontTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.body = body;
    this.closeIcon = closeIcon;
    this.card = card;
    this.titleText = titleText;
    this.buttons = buttons;
    this.messageText = messageText;
    this.footerCard = footerCard;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  @NonNull
  public static GenericPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GenericPopUpBinding inflateWithBinding(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated view its layout params from that parent, and attachToRoot
    // true also adds the view as a child of root.
    return ViewDataBinding.<GenericPopUpBinding>inflateInternal(inflater, R.layout.generic_pop_up, root, attachToRoot, component);
  }
}
