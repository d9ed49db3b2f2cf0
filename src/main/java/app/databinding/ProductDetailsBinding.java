/*
 * Holds final references to the views of a details screen. These are a root ConstraintLayout, a
 * header with title and subtitle, three labelled fields, a status icon and layout, a footer frame
 * with a title, and three sections whose content is held in LinearLayouts and label/value rows.
 * Every reference is set once in the constructor and cannot change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

public abstract class ProductDetailsBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final DiscountFontTextView headerTitle;

	@NonNull
	public final LinearLayout headerLayout;

	@NonNull
	public final DiscountFontTextView headerSubtitle;

	/**
	 * field1 and field2 each have a label and a value view, while field3 has only a label.
	 */
	@NonNull
	public final DiscountFontTextView field1Label;

	@NonNull
	public final DiscountFontTextView field1Value;

	@NonNull
	public final DiscountFontTextView field2Label;

	@NonNull
	public final DiscountFontTextView field2Value;

	@NonNull
	public final DiscountFontTextView field3Label;

	@NonNull
	public final ImageView statusIcon;

	@NonNull
	public final LinearLayout statusLayout;

	@NonNull
	public final FrameLayout footerFrame;

	@NonNull
	public final DiscountFontTextView footerTitle;

	/**
	 * Section 1 is exposed only as its layout. Sections 2 and 3 also expose their title and
	 * content views.
	 */
	@NonNull
	public final ConstraintLayout section1Layout;

	@NonNull
	public final ConstraintLayout section2Layout;

	@NonNull
	public final DiscountFontTextView section2Title;

	@NonNull
	public final LinearLayout section2Content;

	/**
	 * The row1 and row2 label and value pairs sit alongside section 2's fields.
	 */
	@NonNull
	public final DiscountFontTextView row1Label;

	@NonNull
	public final DiscountFontTextView row1Value;

	@NonNull
	public final DiscountFontTextView row2Label;

	@NonNull
	public final DiscountFontTextView row2Value;

	@NonNull
	public final DiscountFontTextView section3Label;

	@NonNull
	public final LinearLayout section3Content;

	@NonNull
	public final DiscountFontTextView section3Title;

	/**
	 * After the base constructor stores the component, the root and the local field count, the
	 * twenty-three views are assigned in parameter order. Many parameters share the same text view
	 * type, so the order callers use must match this list exactly or labels and values end up in
	 * the wrong fields.
	 */
	@SuppressWarnings("deprecation")
	protected ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout rootLayout, DiscountFontTextView headerTitle, LinearLayout headerLayout,
			DiscountFontTextView headerSubtitle, DiscountFontTextView field1Label, DiscountFontTextView field1Value,
			DiscountFontTextView field2Label, DiscountFontTextView field2Value, DiscountFontTextView field3Label,
			ImageView statusIcon, LinearLayout statusLayout, FrameLayout footerFrame,
			DiscountFontTextView footerTitle, ConstraintLayout section1Layout, ConstraintLayout section2Layout,
			DiscountFontTextView section2Title, LinearLayout section2Content, DiscountFontTextView row1Label,
			DiscountFontTextView row1Value, DiscountFontTextView row2Label, DiscountFontTextView row2Value,
			DiscountFontTextView section3Label, LinearLayout section3Content,
			DiscountFontTextView section3Title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.headerTitle = headerTitle;
		this.headerLayout = headerLayout;
		this.headerSubtitle = headerSubtitle;
		this.field1Label = field1Label;
		this.field1Value = field1Value;
		this.field2Label = field2Label;
		this.field2Value = field2Value;
		this.field3Label = field3Label;
		this.statusIcon = statusIcon;
		this.statusLayout = statusLayout;
		this.footerFrame = footerFrame;
		this.footerTitle = footerTitle;
		this.section1Layout = section1Layout;
		this.section2Layout = section2Layout;
		this.section2Title = section2Title;
		this.section2Content = section2Content;
		this.row1Label = row1Label;
		this.row1Value = row1Value;
		this.row2Label = row2Label;
		this.row2Value = row2Value;
		this.section3Label = section3Label;
		this.section3Content = section3Content;
		this.section3Title = section3Title;
	}
}
