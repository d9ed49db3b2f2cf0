/*
 * Holds thirteen final view references for a form: text views, an editable input, a switch, a
 * list, a close button, an icon and a container. All are assigned once by the protected
 * constructor after ViewDataBinding is initialised. No inflate method is declared, so the views
 * come from whatever concrete subclass is constructed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class SettingsFormBinding extends ViewDataBinding {
  @NonNull
  public final DiscountFontTextView title;

  @NonNull
  public final DiscountFontTextView subtitle;

  @NonNull
  public final DiscountFontTextView caption;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DiscountFontEditText input;

  @NonNull
  public final DiscountFontTextView label;

  @NonNull
  public final DiscountFontTextView hint;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final DiscountFontTextView footer;

  /**
   * Six arguments are DiscountFontTextView (title, subtitle, caption, label, hint and footer), and
   * only their positions decide which field each fills. Keep this order if the list changes.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscountFontTextView title, DiscountFontTextView subtitle, DiscountFontTextView caption,
      ImageButton closeButton, RecyclerView list, TextView emptyText, ImageView icon,
      RelativeLayout container, DiscountFontEditText input, DiscountFontTextView label,
      DiscountFontTextView hint, Switch toggle, DiscountFontTextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.closeButton = closeButton;
    this.list = list;
    this.emptyText = emptyText;
    this.icon = icon;
    this.container = container;
    this.input = input;
    this.label = label;
    this.hint = hint;
    this.toggle = toggle;
    this.footer = footer;
  }
}
