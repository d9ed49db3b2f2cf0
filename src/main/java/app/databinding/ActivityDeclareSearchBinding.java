package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontButton;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;
import com.ideomobile.DiscountBusiness.R;

/**
 * Binding for the declarations search screen: five frames for the search fragments, a title, shadows above and below, and a footer with an action button.
 */
public abstract class ActivityDeclareSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final DiscountFontTextView footerText;

  @NonNull
  public final DiscountFontButton actionButton;

  protected ActivityDeclareSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DiscountFontTextView titleText, ImageView iconImage, ScrollView scrollContainer, FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive, View shadowTop, View shadowBottom, LinearLayout footerLayout, DiscountFontTextView footerText, DiscountFontButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.scrollContainer = scrollContainer;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.shadowTop = shadowTop;
    this.shadowBottom = shadowBottom;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActivityDeclareSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeclareSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeclareSearchBinding>inflateInternal(inflater, R.layout.activity_declare_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeclareSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }
}
