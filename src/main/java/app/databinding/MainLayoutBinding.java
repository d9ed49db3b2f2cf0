/*
 * Gives typed access to a content ConstraintLayout, two side FrameLayouts, a tab controller and a
 * toolbar. A subclass stores them once in public final fields through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.MainTabControllerView;
import com.evnovia.discount_business.ui.views.MainToolBarView;

public abstract class MainLayoutBinding extends ViewDataBinding {
	@NonNull
public final ConstraintLayout contentLayout;
	@NonNull
public final FrameLayout leftFrame;
	@NonNull
public final FrameLayout rightFrame;
	@NonNull
public final MainTabControllerView tabController;
	@NonNull
public final MainToolBarView toolBar;
	/**
	 * leftFrame and rightFrame share a type, so passing them in swapped order compiles but
	 * exchanges the two containers.
	 */
	protected MainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ConstraintLayout contentLayout
		, FrameLayout leftFrame
		, FrameLayout rightFrame
		, MainTabControllerView tabController
		, MainToolBarView toolBar
		) {
		super(_bindingComponent, _root, _localFieldCount);
	this.contentLayout = contentLayout;
	this.leftFrame = leftFrame;
	this.rightFrame = rightFrame;
	this.tabController = tabController;
	this.toolBar = toolBar;
	}

	
}
