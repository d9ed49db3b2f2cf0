/*
 * Binds the share_and_save_menu_line_layout layout's ImageView and DiscountFontTextView to final
 * fields. inflate forwards the default binding component to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ShareSaveMenuLineBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final DiscountFontTextView labelText;

    /**
     * Stores both views once; the fields are final and declared non-null, so a subclass must pass
     * real views.
     */
    protected ShareSaveMenuLineBinding(Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull ImageView iconView,
        @NonNull DiscountFontTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    @Deprecated
    public static ShareSaveMenuLineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is honoured only with a non-null root; when it applies, the returned
        // binding wraps the added view, and getRoot() gives that view rather than the parent.
        return ViewDataBinding.<ShareSaveMenuLineBinding>inflateInternal(inflater, R.layout.share_and_save_menu_line_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ShareSaveMenuLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
