package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a popup with a title, a close button and a scrolling list of links.
 */
public abstract class PopupContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closePopupButton;

  @NonNull
  public final LinearLayout linksContainer;

  @NonNull
  public final ConstraintLayout popupContainer;

  @NonNull
  public final ScrollView popupScrollContainer;

  @NonNull
  public final DiscountFontTextView popupTitle;

  protected PopupContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closePopupButton, LinearLayout linksContainer, ConstraintLayout popupContainer, ScrollView popupScrollContainer, DiscountFontTextView popupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closePopupButton = closePopupButton;
    this.linksContainer = linksContainer;
    this.popupContainer = popupContainer;
    this.popupScrollContainer = popupScrollContainer;
    this.popupTitle = popupTitle;
  }

  @NonNull
  public static PopupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupContainerBinding>inflateInternal(inflater, R.layout.links_pop_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
