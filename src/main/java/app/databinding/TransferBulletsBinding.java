/*
 * Binds R.layout.transfer_bullets to a LinearLayout container, an icon, a CardView and a bullet
 * text view; inflate forwards the caller's parent and attach flag with the default binding
 * component to inflateWithComponent, which inflates through the base class and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class TransferBulletsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DiscountFontTextView bulletTextView;

  protected TransferBulletsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout, ImageView iconImage, CardView cardView,
      DiscountFontTextView bulletTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.cardView = cardView;
    this.bulletTextView = bulletTextView;
  }

  @NonNull
  @Deprecated
  public static TransferBulletsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false with a non-null root only borrows
    // LayoutParams; the cast fails if the layout binds to another type.
    return (TransferBulletsBinding)inflateInternal(inflater, R.layout.transfer_bullets, root, attachToRoot, component);
  }

  @NonNull
  public static TransferBulletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
