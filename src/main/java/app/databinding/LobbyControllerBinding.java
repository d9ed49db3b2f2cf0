/*
 * Keeps references to seven views of the lobby controller layout, a horizontal scroller, three
 * LinearLayouts, a divider, an icon and a title, and offers static factories that inflate that
 * layout. inflateDefault fills in the library's default component and calls inflate, which
 * forwards the parent and attach flag unchanged to ViewDataBinding.inflateInternal and returns the
 * binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class LobbyControllerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.HorizontalScrollView scrollView;
        @NonNull
    public final android.widget.LinearLayout menuLayout;
        @NonNull
    public final android.widget.LinearLayout listLayout;
        @NonNull
    public final android.view.View divider;
        @NonNull
    public final android.widget.ImageView iconImage;
        @NonNull
    public final android.widget.LinearLayout bottomLayout;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView titleText;

    /**
     * menuLayout, listLayout and bottomLayout are all LinearLayout; their order must match the
     * subclass's casts or the fields point at the wrong containers.
     */
    protected LobbyControllerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        HorizontalScrollView scrollView,
        LinearLayout menuLayout,
        LinearLayout listLayout,
        android.view.View divider,
        ImageView iconImage,
        LinearLayout bottomLayout,
        DiscountFontTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.menuLayout = menuLayout;
        this.listLayout = listLayout;
        this.divider = divider;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
    }

    @Deprecated
    @NonNull
    public static LobbyControllerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot,
        @Nullable Object component
    ) {
        // With root non-null and attachToRoot false, the parent only supplies layout params; with
        // attachToRoot true the view is also added to root; with a null root attachToRoot has no
        // effect.
        return ViewDataBinding.<LobbyControllerBinding>inflateInternal(
            inflater,
            R.layout.lobby_controller_view,
            root,
            attachToRoot,
            component
        );
    }
    @NonNull
    public static LobbyControllerBinding inflateDefault(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup root,
        boolean attachToRoot
    ) {
        // Only the component differs from inflate; root and attachToRoot pass through as given.
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }
}
