/*
 * Binds one multi-signature action row. A CardView wraps container, content and footer
 * ConstraintLayouts, an icon and an arrow image, title, subtitle, label, detail, value and status
 * texts, and an ActionStatusRecyclerItemCustomView for sign status. The three-argument inflate
 * fills in the default binding component and forwards to the overload that inflates
 * R.layout.multi_signature_action_item via inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.actions_status.ActionStatusRecyclerItemCustomView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureActionItemBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ConstraintLayout containerLayout;

  public final ImageView arrowImage;

  public final DiscountFontTextView detailText;

  public final DiscountFontTextView labelText;

  public final ActionStatusRecyclerItemCustomView signStatusView;

  public final ConstraintLayout contentLayout;

  public final DiscountFontTextView statusText;

  public final DiscountFontTextView subtitleText;

  public final ConstraintLayout footerLayout;

  public final DiscountFontTextView titleText;

  public final ImageView iconImage;

  public final DiscountFontTextView valueText;

  /**
   * Parameters follow field declaration order. Six DiscountFontTextView arguments are mixed in
   * with layouts and images, so a swapped pair compiles but shows text in the wrong place.
   */
  protected MultiSignatureActionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout containerLayout,
      ImageView arrowImage, DiscountFontTextView detailText, DiscountFontTextView labelText,
      ActionStatusRecyclerItemCustomView signStatusView, ConstraintLayout contentLayout,
      DiscountFontTextView statusText, DiscountFontTextView subtitleText,
      ConstraintLayout footerLayout, DiscountFontTextView titleText, ImageView iconImage,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
    this.detailText = detailText;
    this.labelText = labelText;
    this.signStatusView = signStatusView;
    this.contentLayout = contentLayout;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
  }

  /**
   * Passing the list's parent with attachToParent false gives a row sized by that parent's layout
   * params but not yet added to it.
   */
  public static MultiSignatureActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSignatureActionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both public entry points end in this overload, so changing the layout id here affects every
    // caller.
    return inflateInternal(inflater, R.layout.multi_signature_action_item, root, attachToRoot, component);
  }
}
