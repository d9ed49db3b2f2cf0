package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Base binding for the search results screen. It holds 23 final view references that are set once
 * at construction.
 */
public abstract class ActionsStatusMainFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final DiscountFontTextView firstLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final DiscountFontTextView fourthLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final DiscountColorLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final SearchButtonView searchButton;

  @NonNull
  public final DiscountFontTextView secondLabel;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView thirdLabel;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final DiscountFontTextView titleText;

  /**
   * The constructor order differs from the field order. Several parameters share a type, such as
   * DiscountFontTextView, ImageView and FrameLayout. A reordering would compile silently but wire
   * the wrong views, so keep this in step with the subclass that calls it.
   */
  protected ActionsStatusMainFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountColorLoadingView loadingView, FrameLayout containerLayout, ImageView firstIcon,
      ImageView secondIcon, DiscountFontTextView firstLabel, ImageView thirdIcon,
      FrameLayout frameLayout, DiscountFontTextView secondLabel, ConstraintLayout contentLayout,
      FrameLayout bottomFrame, ConstraintLayout bottomLayout, LinearLayout buttonsLayout,
      ImageView fourthIcon, DiscountFontTextView thirdLabel, DiscountFontTextView fourthLabel,
      ConstraintLayout listLayout, RecyclerView recyclerView, SearchButtonView searchButton,
      LinearLayout footerLayout, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      ConstraintLayout sectionLayout, View divider) {
    // _localFieldCount is the number of observable variables that the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrame = bottomFrame;
    this.bottomLayout = bottomLayout;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.footerLayout = footerLayout;
    this.frameLayout = frameLayout;
    this.fourthLabel = fourthLabel;
    this.fourthIcon = fourthIcon;
    this.listLayout = listLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.sectionLayout = sectionLayout;
    this.searchButton = searchButton;
    this.secondLabel = secondLabel;
    this.secondIcon = secondIcon;
    this.subtitleText = subtitleText;
    this.thirdLabel = thirdLabel;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
  }
}
