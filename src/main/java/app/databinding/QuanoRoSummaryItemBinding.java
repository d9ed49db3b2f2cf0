/*
 * Holds the three text views of the foreign_receipts_summary_upload_file_item layout (title,
 * subtitle and value) in final fields. The one-argument inflate forwards the default binding
 * component to the deprecated overload, which inflates with no parent through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class QuanoRoSummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView titleText;

  @NonNull
  public final DiscountFontTextView subtitleText;

  @NonNull
  public final DiscountFontTextView valueText;

  /**
   * All three view parameters share one type, so a misordered call compiles but puts, for example,
   * the subtitle view into titleText.
   */
  protected QuanoRoSummaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DiscountFontTextView titleText, DiscountFontTextView subtitleText,
      DiscountFontTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @NonNull
  @Deprecated
  public static QuanoRoSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the root detached and without layout parameters
    // until the caller adds it to a container.
    return ViewDataBinding.<QuanoRoSummaryItemBinding>inflateInternal(inflater, R.layout.foreign_receipts_summary_upload_file_item, null, false, component);
  }

  @NonNull
  public static QuanoRoSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
