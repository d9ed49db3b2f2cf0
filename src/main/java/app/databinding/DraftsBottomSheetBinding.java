/*
 * Binds the drafts bottom-sheet layout: two images, a color loading view, a list, title and
 * subtitle texts and a shadow container, each kept as a final field. The three-argument inflate
 * supplies DataBindingUtil's default component. The deprecated four-argument form inflates the
 * fixed layout through inflateInternal with the caller's root and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.shadowView.ShadowWithRadiusLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class DraftsBottomSheetBinding extends ViewDataBinding {
  public final ImageView imageOne;

  public final ImageView imageTwo;

  /**
   * The loading view and the RecyclerView are separate fields, and nothing here toggles their
   * visibility, so the holder of the binding switches between loading and list states.
   */
  public final DiscountColorLoadingView loadingView;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public final DiscountFontTextView titleText;

  public final DiscountFontTextView subtitleText;

  public final ShadowWithRadiusLayout shadowLayout;

  /**
   * imageOne and imageTwo share a type, as do titleText and subtitleText, so swapping either pair
   * in a call compiles but mis-assigns the fields.
   */
  protected DraftsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageTwo, DiscountColorLoadingView loadingView,
      ConstraintLayout contentLayout, RecyclerView recyclerView, DiscountFontTextView titleText,
      DiscountFontTextView subtitleText, ShadowWithRadiusLayout shadowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.loadingView = loadingView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shadowLayout = shadowLayout;
  }

  @Deprecated
  public static DraftsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DraftsBottomSheetBinding>inflateInternal(inflater, R.layout.drafts_bottom_sheet, root, attachToRoot, component);
  }

  public static DraftsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
