/*
 * Binds the declarations_account_change_holder layout to final references for a title, a subtitle,
 * an arrow image and a value text. Its inflate methods take no parent: both pass null and false to
 * inflateInternal. The view therefore comes back unattached and with no parent-derived layout
 * parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DeclarationsAccountChangeHolderBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final DiscountFontTextView valueText;

  protected DeclarationsAccountChangeHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ImageView arrowImage, DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.arrowImage = arrowImage;
    this.valueText = valueText;
  }

  @NonNull
  public static DeclarationsAccountChangeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeclarationsAccountChangeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Since root is null, layout_width and layout_height on the layout's top element are not
    // turned into LayoutParams. Whoever adds the view must supply them, or the container's
    // defaults apply.
    return ViewDataBinding.inflateInternal(inflater, R.layout.declarations_account_change_holder, null, false, component);
  }
}
