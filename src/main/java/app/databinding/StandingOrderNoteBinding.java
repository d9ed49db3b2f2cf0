/*
 * Binds R.layout.standing_order_note to an icon and a label field; inflate adds the default
 * binding component and delegates to inflateWithComponent, which inflates through the base class
 * under the caller's parent rules.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class StandingOrderNoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DiscountFontTextView labelTextView;

  protected StandingOrderNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DiscountFontTextView labelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelTextView = labelTextView;
  }

  @NonNull
  @Deprecated
  public static StandingOrderNoteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root during inflation; false with a non-null root only
    // takes its LayoutParams. A layout bound to another type fails the cast with
    // ClassCastException.
    return (StandingOrderNoteBinding)inflateInternal(inflater, R.layout.standing_order_note, root, attachToRoot, component);
  }

  @NonNull
  public static StandingOrderNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
