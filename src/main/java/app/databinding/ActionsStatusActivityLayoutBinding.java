package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes two side-by-side frame containers for subclasses to fill.
 */
public abstract class ActionsStatusActivityLayoutBinding extends ViewDataBinding {

    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;

    protected ActionsStatusActivityLayoutBinding(Object bindingComponent, View root, int mLocalFieldCount
            , FrameLayout leftFrame
            , FrameLayout rightFrame
    ) {
        // View fields are set after the super call and are final, so they can't change later.
        super(bindingComponent, root, mLocalFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
