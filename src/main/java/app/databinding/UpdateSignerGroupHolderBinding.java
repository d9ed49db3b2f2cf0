/*
 * Binds a group holder with title, subtitle and footer labels, two icons and a ConstraintLayout
 * container. Inflation takes only an inflater: the one-argument form passes the default binding
 * component to the two-argument form, which inflates the layout resource with no parent. The
 * holder view is returned unattached, and the caller decides where it goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class UpdateSignerGroupHolderBinding extends ViewDataBinding {
  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ConstraintLayout container;

  public final DiscountFontTextView titleLabel;

  public final DiscountFontTextView subtitleLabel;

  public final DiscountFontTextView footerLabel;

  protected UpdateSignerGroupHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstIcon, ImageView secondIcon,
      ConstraintLayout container, DiscountFontTextView titleLabel,
      DiscountFontTextView subtitleLabel, DiscountFontTextView footerLabel) {
    // Views are stored exactly as passed; the constructor makes no null checks, so a missing view
    // shows up only when a caller reads its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.container = container;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
  }

  public static UpdateSignerGroupHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpdateSignerGroupHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.update_signer_group_holder, null, false, component);
  }
}
