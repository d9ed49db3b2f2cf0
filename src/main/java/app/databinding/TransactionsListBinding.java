package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.evnovia.discount_business.ui.views.SortTitleLayout;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for a sortable list screen: a top bar, a row of five sort titles that scrolls sideways, and the list.
 */
public abstract class TransactionsListBinding extends ViewDataBinding {
  @NonNull
  public final SortTitleLayout sortTitle1;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SortTitleLayout sortTitle2;

  @NonNull
  public final SortTitleLayout sortTitle3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SortTitleLayout sortTitle4;

  @NonNull
  public final SortTitleLayout sortTitle5;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final LinearLayout titlesLayout;

  @NonNull
  public final ConstraintLayout topBar;

  protected TransactionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SortTitleLayout sortTitle1, ImageView backButton, HorizontalScrollView scrollView, SortTitleLayout sortTitle2, SortTitleLayout sortTitle3, RecyclerView recyclerView, SortTitleLayout sortTitle4, SortTitleLayout sortTitle5, DiscountFontTextView titleText, LinearLayout titlesLayout, ConstraintLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortTitle1 = sortTitle1;
    this.backButton = backButton;
    this.scrollView = scrollView;
    this.sortTitle2 = sortTitle2;
    this.sortTitle3 = sortTitle3;
    this.recyclerView = recyclerView;
    this.sortTitle4 = sortTitle4;
    this.sortTitle5 = sortTitle5;
    this.titleText = titleText;
    this.titlesLayout = titlesLayout;
    this.topBar = topBar;
  }

  @NonNull
  public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionsListBinding>inflateInternal(inflater, R.layout.activity_action_status_check, root, attachToRoot, component);
  }

  @NonNull
  public static TransactionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
