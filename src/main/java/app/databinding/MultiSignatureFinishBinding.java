/*
 * Holds references to the finish view of a multi-signature flow: two images and title and subtitle
 * text views. The protected constructor only stores views a subclass supplies. inflate passes the
 * DataBindingUtil default component to inflateWithComponent, which inflates
 * R.layout.multi_signature_finish_group_view without a parent and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ideomobile.DiscountBusiness.R;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class MultiSignatureFinishBinding extends ViewDataBinding {
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final DiscountFontTextView subtitleText;
    public final DiscountFontTextView titleText;

    /**
     * Parameter order is first image, second image, title, subtitle.
     */
    protected MultiSignatureFinishBinding(Object bindingComponent, View view, int varsLength, ImageView firstImage2, ImageView secondImage2, DiscountFontTextView titleText2, DiscountFontTextView subtitleText2) {
        super(bindingComponent, view, varsLength);
        this.firstImage = firstImage2;
        this.secondImage = secondImage2;
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    @Deprecated
    public static MultiSignatureFinishBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // The view is created detached (null parent, attachToRoot false); callers add it to their
        // own container.
        return (MultiSignatureFinishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.multi_signature_finish_group_view, null, false, component);
    }

    public static MultiSignatureFinishBinding inflate(LayoutInflater inflater) {
        // Delegates with the default component.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
