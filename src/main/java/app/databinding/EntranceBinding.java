/*
 * Binds entrance_layout, whose only exposed view is a Lottie animation view, and inflates it into
 * a caller-chosen parent. inflate supplies the default binding component and delegates to
 * inflateWithGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ideomobile.DiscountBusiness.R;

public abstract class EntranceBinding extends ViewDataBinding {
  /**
   * A LottieAnimationView from the Lottie library; callers drive playback through it directly.
   */
  public final LottieAnimationView animation;

  protected EntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
  }

  @Deprecated
  public static EntranceBinding inflateWithGroup(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<EntranceBinding>inflateInternal(inflater, R.layout.entrance_layout, root, attachToRoot, _bindingComponent);
  }

  /**
   * Whether the view is added to root depends on attachToRoot, following LayoutInflater's usual
   * rule.
   */
  public static EntranceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithGroup(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
