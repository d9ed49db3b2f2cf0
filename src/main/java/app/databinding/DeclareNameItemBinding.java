/*
 * Holds the views of the fragment_declarenameitem layout (a container, an item layout, a name text
 * and a check box) as final, non-null fields. A caller gets an instance from the one-argument
 * inflate. That overload fetches the default binding component and passes it to the deprecated
 * overload, which builds the view tree through ViewDataBinding.inflateInternal. The constructor
 * only stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;

public abstract class DeclareNameItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox selectCheck;

  protected DeclareNameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ConstraintLayout itemLayout, TextView nameText,
      CheckBox selectCheck) {
    // The binding component, root view and local field count go to ViewDataBinding unchanged, and
    // Java requires this call before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.selectCheck = selectCheck;
  }

  @NonNull
  @Deprecated
  public static DeclareNameItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The parent is null and attachToRoot is false, so the returned root is detached and gets
    // layout parameters only when the caller adds it to a container.
    return ViewDataBinding.<DeclareNameItemBinding>inflateInternal(inflater, R.layout.fragment_declarenameitem, null, false, component);
  }

  @NonNull
  public static DeclareNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
