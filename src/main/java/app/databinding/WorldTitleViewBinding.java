package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.WorldSummaryView;

/**
 * Single-view binding around a WorldSummaryView. It has no inflate helpers.
 */
public abstract class WorldTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final WorldSummaryView summary;

  protected WorldTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WorldSummaryView summary) {
    // Base setup first, then the summary view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.summary = summary;
  }
}
