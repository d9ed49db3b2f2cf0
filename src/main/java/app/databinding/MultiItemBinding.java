package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView;

/**
 * Binding whose fields include ten nested SummaryTitleValueBinding objects, one per included row,
 * plus a title. titleText sits between itemThree and itemFour, both in the fields and in the
 * constructor.
 */
public abstract class MultiItemBinding extends ViewDataBinding {

	@NonNull
	public final SummaryTitleValueBinding itemOne;

	@NonNull
	public final SummaryTitleValueBinding itemTwo;

	@NonNull
	public final SummaryTitleValueBinding itemThree;

	@NonNull
	public final DiscountFontTextView titleText;

	@NonNull
	public final SummaryTitleValueBinding itemFour;

	@NonNull
	public final SummaryTitleValueBinding itemFive;

	@NonNull
	public final SummaryTitleValueBinding itemSix;

	@NonNull
	public final SummaryTitleValueBinding itemSeven;

	@NonNull
	public final SummaryTitleValueBinding itemEight;

	@NonNull
	public final SummaryTitleValueBinding itemNine;

	@NonNull
	public final SummaryTitleValueBinding itemTen;

	/**
	 * In the argument list titleText comes fourth, after itemThree. Moving it would shift every
	 * later item, but the compiler would catch that because the type differs. The
	 * SummaryTitleValueBinding arguments, however, can be swapped among themselves silently.
	 */
	@SuppressWarnings("deprecation")
	protected MultiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SummaryTitleValueBinding itemOne, SummaryTitleValueBinding itemTwo,
			SummaryTitleValueBinding itemThree, DiscountFontTextView titleText,
			SummaryTitleValueBinding itemFour, SummaryTitleValueBinding itemFive,
			SummaryTitleValueBinding itemSix, SummaryTitleValueBinding itemSeven,
			SummaryTitleValueBinding itemEight, SummaryTitleValueBinding itemNine,
			SummaryTitleValueBinding itemTen) {
		super(_bindingComponent, _root, _localFieldCount);
		this.itemOne = itemOne;
		this.itemTwo = itemTwo;
		this.itemThree = itemThree;
		this.titleText = titleText;
		this.itemFour = itemFour;
		this.itemFive = itemFive;
		this.itemSix = itemSix;
		this.itemSeven = itemSeven;
		this.itemEight = itemEight;
		this.itemNine = itemNine;
		this.itemTen = itemTen;
	}
}
