/*
 * Holds the views of a search results screen. These are a loading view, a SearchButtonView, a
 * button frame with its text, header and list frames, a RecyclerView, and title, subtitle and
 * caption texts. They also include the dateDownImage and textDownImage images, two divider views
 * and three ConstraintLayout containers. The constructor sets each of the seventeen references
 * once, and no inflate factory is declared, so a concrete subclass supplies the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.advanceSearch.SearchButtonView;
import com.evnovia.discount_business.ui.views.DiscountColorLoadingView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SearchResultsBinding extends ViewDataBinding {
  public final DiscountColorLoadingView loadingView;

  public final DiscountFontTextView buttonViewText;

  public final DiscountFontTextView captionText;

  public final DiscountFontTextView subtitleText;

  public final FrameLayout buttonView;

  public final ImageView dateDownImage;

  /**
   * dividerView and bottomDivider are plain Views, so only base View operations such as visibility
   * are available without a cast.
   */
  public final View dividerView;

  public final FrameLayout headerFrame;

  public final ConstraintLayout containerOne;

  public final ImageView textDownImage;

  public final ConstraintLayout containerTwo;

  public final FrameLayout listFrame;

  public final RecyclerView recyclerList;

  public final SearchButtonView searchButton;

  public final DiscountFontTextView titleText;

  public final ConstraintLayout containerThree;

  public final View bottomDivider;

  /**
   * Parameters follow field order. Three FrameLayouts, three ConstraintLayouts and four
   * DiscountFontTextViews sit among them, so swapping same-typed arguments compiles but binds the
   * wrong view.
   */
  protected SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountColorLoadingView loadingView, DiscountFontTextView buttonViewText,
      DiscountFontTextView captionText, DiscountFontTextView subtitleText, FrameLayout buttonView,
      ImageView dateDownImage, View dividerView, FrameLayout headerFrame,
      ConstraintLayout containerOne, ImageView textDownImage, ConstraintLayout containerTwo,
      FrameLayout listFrame, RecyclerView recyclerList, SearchButtonView searchButton,
      DiscountFontTextView titleText, ConstraintLayout containerThree, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.buttonViewText = buttonViewText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.buttonView = buttonView;
    this.dateDownImage = dateDownImage;
    this.dividerView = dividerView;
    this.headerFrame = headerFrame;
    this.containerOne = containerOne;
    this.textDownImage = textDownImage;
    this.containerTwo = containerTwo;
    this.listFrame = listFrame;
    this.recyclerList = recyclerList;
    this.searchButton = searchButton;
    this.titleText = titleText;
    this.containerThree = containerThree;
    this.bottomDivider = bottomDivider;
  }
}
