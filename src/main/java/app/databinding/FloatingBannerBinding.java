/*
 * Binds a floating banner made of an image, a ConstraintLayout container and two text views, and
 * inflates its layout. The three-argument inflate takes the default binding component and forwards
 * to the four-argument form, which inflates and casts. All four views are fixed at construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FloatingBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final ConstraintLayout bannerContainer;

    /**
     * Title and description share a type, so they are told apart only by constructor position.
     */
    @NonNull
    public final DiscountFontTextView titleText;

    @NonNull
    public final DiscountFontTextView descriptionText;

    /**
     * The two text view parameters are adjacent and of one type. Swapping them still compiles and
     * binds each text view to the other's field.
     */
    protected FloatingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bannerImage, ConstraintLayout bannerContainer, DiscountFontTextView titleText,
            DiscountFontTextView descriptionText) {
        // The superclass constructor runs first and stores the root and local field count before
        // any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerContainer = bannerContainer;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static FloatingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Supplies the default binding component, which may be null, and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FloatingBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent)
    {
        // A null root leaves the banner detached. The cast requires the layout's binding to be of
        // this type.
        return (FloatingBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.floating_banner, root, attachToRoot, bindingComponent);
    }
}
