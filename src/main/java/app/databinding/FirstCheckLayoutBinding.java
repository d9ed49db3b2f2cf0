package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding for the first-check card layout, with title, subtitle, an icon and the enclosing card
 * view.
 */
public abstract class FirstCheckLayoutBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ImageView iconImage;

  public final CardView cardView;

  /**
   * Title and subtitle are both DiscountFontTextView; swapping those arguments would compile but
   * swap the texts.
   */
  protected FirstCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, ImageView iconImage,
      CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.cardView = cardView;
  }

  /**
   * Deprecated overload with an explicit component.
   */
  @Deprecated
  public static FirstCheckLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent, so the root's layout params are not resolved against a container
    // at inflation time.
    return ViewDataBinding.<FirstCheckLayoutBinding>inflateInternal(inflater, R.layout.first_check_layout, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FirstCheckLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
