/*
 * Exposes two FrameLayout containers as public final fields, set once by a subclass through the
 * protected constructor, in left-then-right order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FramePairBinding extends ViewDataBinding {
	@NonNull
public final FrameLayout leftFrame;
	@NonNull
public final FrameLayout rightFrame;
	protected FramePairBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout leftFrame
		, FrameLayout rightFrame
		) {
		super(_bindingComponent, _root, _localFieldCount);
	this.leftFrame = leftFrame;
	this.rightFrame = rightFrame;
	}

	
}
