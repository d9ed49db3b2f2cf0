/*
 * Abstract holder for a framed layout with a container, a content layout, two images on either
 * side and a caption text view. A subclass passes the views to the protected constructor, which
 * stores them and forwards the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class FrameImageBinding extends ViewDataBinding {
    public final DiscountFontTextView captionText;
    public final ConstraintLayout contentLayout;
    public final FrameLayout containerLayout;
    public final ImageView leadingImage;
    public final ImageView trailingImage;

    /**
     * Parameters run container, leading image, trailing image, content, caption, so a subclass
     * passing them by position must keep this order.
     */
    protected FrameImageBinding(Object component, View root, int localFieldCount, FrameLayout containerLayout2, ImageView leadingImage2, ImageView trailingImage2, ConstraintLayout contentLayout2, DiscountFontTextView captionText2) {
        super(component, root, localFieldCount);
        this.containerLayout = containerLayout2;
        this.leadingImage = leadingImage2;
        this.trailingImage = trailingImage2;
        this.contentLayout = contentLayout2;
        this.captionText = captionText2;
    }
}
