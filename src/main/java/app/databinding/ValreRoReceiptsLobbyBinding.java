/*
 * Gives typed access to a recycler view, a frame layout and a title text in the
 * fragment_foreign_trade_receipts_lobby layout. A subclass supplies the three views through the
 * protected constructor. Callers create an instance with inflateLayout, which passes the default
 * binding component to inflateWithComponent. That method inflates the layout with
 * ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ValreRoReceiptsLobbyBinding extends androidx.databinding.ViewDataBinding  {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final DiscountFontTextView titleText;

    protected ValreRoReceiptsLobbyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, FrameLayout frameLayout, DiscountFontTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
    }
  /**
   * component may be null; the cast throws ClassCastException if the layout's binding is not this
   * type.
   */
  @Deprecated
  public static ValreRoReceiptsLobbyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ValreRoReceiptsLobbyBinding)androidx.databinding.ViewDataBinding
      .  inflateInternal(inflater, R.layout.fragment_foreign_trade_receipts_lobby,
      root, attachToRoot, component)
      ;
  }

  @NonNull
  public static ValreRoReceiptsLobbyBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
