/*
 * Holds a reference to one non-null FrameLayout, container. A subclass constructor passes it in
 * after the ViewDataBinding base receives the component, root view and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerFrameBinding extends ViewDataBinding {

	@NonNull
	public final FrameLayout container;

	@SuppressWarnings("deprecation")
	protected ContainerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FrameLayout container) {
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
	}
}
