/*
 * Binds a detail view of two text views and a LinearLayout container, and creates it by inflating
 * its layout. The three-argument inflate adds the default binding component and calls the
 * four-argument form, which inflates the layout and casts the binding. The constructor sets the
 * three views once, in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FullScreenBannerDetailBinding extends ViewDataBinding {

    /**
     * Title and subtitle share a type, so only their constructor position tells them apart.
     */
    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView subtitleText;

    /**
     * The LinearLayout lays out its children in the order they are added.
     */
    @NonNull
    public final LinearLayout detailContainer;

    protected FullScreenBannerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DiscountFontTextView titleText, DiscountFontTextView subtitleText, LinearLayout detailContainer) {
        // The superclass must record the root and local field count before the fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailContainer = detailContainer;
    }

    @NonNull
    public static FullScreenBannerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // The default component may be null; the longer overload accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FullScreenBannerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // A null root means attachToRoot is ignored and the view is returned detached. The cast
        // needs this layout's binding to be a subclass of this type.
        return (FullScreenBannerDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.full_screen_banner_more_detail_fragment, root, attachToRoot, bindingComponent);
    }
}
