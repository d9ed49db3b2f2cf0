/*
 * Holds the title and subtitle text views of the last transfers item layout and inflates that
 * layout, optionally into a parent. inflate fills in the default binding component and delegates
 * to inflateInternal, which inflates the layout resource through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LoadLastTransfersItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView titleText;

  protected LoadLastTransfersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView subtitleText, DiscountFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static LoadLastTransfersItemBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LoadLastTransfersItemBinding>inflateInternal(inflater, R.layout.load_last_transfers_item_holder, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoadLastTransfersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view. This
    // is the usual choice when a list adapter attaches the view later.
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
