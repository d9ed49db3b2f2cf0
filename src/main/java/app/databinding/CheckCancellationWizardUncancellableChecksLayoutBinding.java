package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Holds views for a list screen with a nested WizardBottomButtonBinding as header. It has no
 * inflate helpers of its own, so instances come from elsewhere.
 */
public abstract class CheckCancellationWizardUncancellableChecksLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  /**
   * A binding rather than a View: the header is an included layout with its own typed fields.
   */
  @NonNull
  public final WizardBottomButtonBinding header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountFontTextView caption;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout footer;

  protected CheckCancellationWizardUncancellableChecksLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, WizardBottomButtonBinding header, ImageView icon, ImageView badge,
      RecyclerView list, DiscountFontTextView subtitle, DiscountFontTextView caption,
      ConstraintLayout content, ConstraintLayout footer) {
    // Base constructor first; the fields are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.header = header;
    this.icon = icon;
    this.badge = badge;
    this.list = list;
    this.subtitle = subtitle;
    this.caption = caption;
    this.content = content;
    this.footer = footer;
  }
}
