package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the actions menu sheet: a title, back and close buttons and the list of actions.
 */
public abstract class ActionsSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DiscountFontTextView titleView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton closeButton;

  protected ActionsSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, DiscountFontTextView titleView, ImageButton backButton, ImageButton closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ActionsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionsSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionsSheetBinding>inflateInternal(inflater, R.layout.actions_menu_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
