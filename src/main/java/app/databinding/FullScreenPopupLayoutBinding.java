/*
 * Keeps final, non-null references to the seven views of full_screen_popup_layout: a card, icon,
 * title, content area, scroll view, close text and message. It provides static inflate methods
 * that create the binding from that layout. Callers use the three-argument inflate, which supplies
 * the default binding component and forwards to the deprecated overload, the only one that calls
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FullScreenPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView popupCard;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final DiscountFontTextView popupTitle;

  @NonNull
  public final ConstraintLayout popupContent;

  @NonNull
  public final ScrollView popupScroll;

  @NonNull
  public final DiscountFontTextView popupCloseText;

  @NonNull
  public final DiscountFontTextView popupMessage;

  /**
   * Assigns each view once; the fields are final, so a binding cannot later be pointed at other
   * views.
   */
  protected FullScreenPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView popupCard, ImageView popupIcon, DiscountFontTextView popupTitle,
      ConstraintLayout popupContent, ScrollView popupScroll, DiscountFontTextView popupCloseText,
      DiscountFontTextView popupMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupCard = popupCard;
    this.popupIcon = popupIcon;
    this.popupTitle = popupTitle;
    this.popupContent = popupContent;
    this.popupScroll = popupScroll;
    this.popupCloseText = popupCloseText;
    this.popupMessage = popupMessage;
  }

  @NonNull
  public static FullScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null when no default component has
    // been set.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullScreenPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the returned root is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<FullScreenPopupLayoutBinding>inflateInternal(inflater, R.layout.full_screen_popup_layout, root, attachToRoot, component);
  }
}
