/*
 * Binds the eight views of the sync_stamp_item_view layout and offers two ways to inflate it. One
 * inflates into a caller-given parent with an attach flag. The other inflates with no parent and
 * never attaches. Each public overload supplies DataBindingUtil's default component to a
 * deprecated overload that calls ViewDataBinding.inflateInternal with the same layout id. The
 * constructor stores every view reference once, after the superclass call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SyncStampItemViewBinding extends ViewDataBinding {
  /**
   * contentView and dividerView are plain Views, so only View methods apply to them.
   */
  public final View contentView;

  public final ImageView iconImage;

  public final View dividerView;

  public final LinearLayout containerLayout;

  public final ImageView arrowImage;

  public final ConstraintLayout rootLayout;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  protected SyncStampItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentView, ImageView iconImage, View dividerView, LinearLayout containerLayout,
      ImageView arrowImage, ConstraintLayout rootLayout, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static SyncStampItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // If root is null, the view is returned detached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncStampItemViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is non-null and attachToRoot is true, binding runs against the children just added
    // to root.
    return ViewDataBinding.<SyncStampItemViewBinding>inflateInternal(inflater, R.layout.sync_stamp_item_view, root, attachToRoot, component);
  }

  /**
   * Choose this overload when no parent is known yet. The root's layout_ attributes are not
   * resolved until a caller attaches the view.
   */
  public static SyncStampItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SyncStampItemViewBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so this path always returns a detached view.
    return ViewDataBinding.<SyncStampItemViewBinding>inflateInternal(inflater, R.layout.sync_stamp_item_view, null, false, component);
  }
}
