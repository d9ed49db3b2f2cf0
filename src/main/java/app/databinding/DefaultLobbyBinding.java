/*
 * Wraps the default lobby fragment layout and exposes its title, subtitle, list and empty-state
 * image as final fields. The three-argument inflate fills in DataBindingUtil's default component
 * and delegates to the deprecated four-argument form, which inflates the fixed layout resource via
 * inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DefaultLobbyBinding extends ViewDataBinding {
  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  /**
   * Only the reference is held; nothing here sets its adapter or layout manager.
   */
  public final RecyclerView lobbyList;

  public final ImageView emptyImage;

  protected DefaultLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView titleText, DiscountFontTextView subtitleText, RecyclerView lobbyList,
      ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.lobbyList = lobbyList;
    this.emptyImage = emptyImage;
  }

  @Deprecated
  public static DefaultLobbyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DefaultLobbyBinding>inflateInternal(inflater, R.layout.fragment_default_view_lobby, root, attachToRoot, component);
  }

  /**
   * For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
   * DataBindingUtil.getDefaultComponent()), and that call inflates the lobby layout without
   * attaching it to parent.
   */
  public static DefaultLobbyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
