/*
 * Exposes six views of a keyboard input layout, two ConstraintLayouts, an icon, a KeyBoardTopView,
 * a frame and an edit text, as public final fields. A subclass supplies the views to the protected
 * constructor, which forwards bindingComponent, root and localFieldCount to ViewDataBinding before
 * storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.KeyBoardTopView;
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText;

public abstract class KeyboardInputBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
        @NonNull
    public final android.widget.ImageView iconImage;
        @NonNull
    public final com.evnovia.discount_business.ui.views.KeyBoardTopView topView;
        @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputLayout;
        @NonNull
    public final android.widget.FrameLayout inputFrame;
        @NonNull
    public final com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText inputText;

    /**
     * rootLayout and inputLayout are both ConstraintLayout, so passing them in swapped order
     * compiles silently and leaves each field on the other view.
     */
    protected KeyboardInputBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout rootLayout,
        ImageView iconImage,
        KeyBoardTopView topView,
        ConstraintLayout inputLayout,
        FrameLayout inputFrame,
        DiscountFontEditText inputText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.topView = topView;
        this.inputLayout = inputLayout;
        this.inputFrame = inputFrame;
        this.inputText = inputText;
    }
}
