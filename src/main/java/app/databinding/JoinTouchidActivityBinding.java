package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the touch-id join screen: its frame, an overlay frame and the loading animation.
 */
public abstract class JoinTouchidActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout joinTouchIdFrame;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final FrameLayout mainOverlayFrame;

  protected JoinTouchidActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout joinTouchIdFrame, DiscountColorLoadingView loadingView, FrameLayout mainOverlayFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.joinTouchIdFrame = joinTouchIdFrame;
    this.loadingView = loadingView;
    this.mainOverlayFrame = mainOverlayFrame;
  }

  @NonNull
  public static JoinTouchidActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinTouchidActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<JoinTouchidActivityBinding>inflateInternal(inflater, R.layout.join_touchid_activity, root, attachToRoot, component);
  }

  @NonNull
  public static JoinTouchidActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
