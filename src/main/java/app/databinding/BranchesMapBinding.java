package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the branch locator: a header, the map and its buttons, the branch list, and the empty, error and loading states.
 */
public abstract class BranchesMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout branchExpandFrame;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final DiscountFontTextView errorText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView noResultsImage;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final DiscountColorLoadingView loader;

  @NonNull
  public final FrameLayout tabsContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final DiscountFontTextView noResultsText;

  @NonNull
  public final RecyclerView branchList;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final DiscountFontTextView headerTitle;

  protected BranchesMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout branchExpandFrame, ImageView locationButton, ConstraintLayout errorLayout, DiscountFontTextView errorText, ImageView closeButton, ConstraintLayout topBar, ImageView noResultsImage, ImageView infoIcon, DiscountColorLoadingView loader, FrameLayout tabsContainer, ConstraintLayout rootLayout, ConstraintLayout mainLayout, ConstraintLayout mapContainer, ConstraintLayout emptyView, DiscountFontTextView noResultsText, RecyclerView branchList, ImageView searchButton, DiscountFontTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.branchExpandFrame = branchExpandFrame;
    this.locationButton = locationButton;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.closeButton = closeButton;
    this.topBar = topBar;
    this.noResultsImage = noResultsImage;
    this.infoIcon = infoIcon;
    this.loader = loader;
    this.tabsContainer = tabsContainer;
    this.rootLayout = rootLayout;
    this.mainLayout = mainLayout;
    this.mapContainer = mapContainer;
    this.emptyView = emptyView;
    this.noResultsText = noResultsText;
    this.branchList = branchList;
    this.searchButton = searchButton;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static BranchesMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BranchesMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BranchesMapBinding>inflateInternal(inflater, R.layout.locate_branch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BranchesMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
