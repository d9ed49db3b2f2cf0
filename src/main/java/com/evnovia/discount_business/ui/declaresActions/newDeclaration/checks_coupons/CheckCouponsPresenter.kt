/*
 * Validates the amounts entered on the paged check/coupon form and decides whether to move to the
 * next page, show an error, warn that the maximum is reached, or jump to the summary step.
 * Construction configures the view at once: it clears the posted message, sets the calculator
 * buttons and installs a PatternPagerAdapter built from the view model's checkKind and checkType.
 * onNextClicked and onConfirmClicked are the entry points, routing by SelectionMode. Multiple mode
 * sums every entry in viewModel.coupons against a BigDecimal cap, while Single mode checks
 * filterNumber and filterName. Results reach the UI only through CheckCouponsView and the view
 * model's step value.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.DeclarationKind
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.SelectionMode
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import java.math.BigDecimal

class CheckCouponsPresenter(
        private val context: Context,
        private val view: CheckCouponsView,
        private val viewModel: NewDeclarationViewModel
) {
	
	/**
	 * Caps are kept as strings so BigDecimal holds exact cents; coupons allow up to 9999999.99,
	 * other kinds 999999999.99.
	 */
	private val couponMaxAmount: String = "9999999.99"
	private val checkMaxAmount: String = "999999999.99"
	
	/**
	 * Runs after the property initializers above and calls into the view immediately, so the view
	 * must be ready to take a pager and calculator setup when the presenter is created.
	 */
	init {
		viewModel.checkType.apply {
			resetInput(this)
			setupNextButton(this)
			setupPagerAdapter()
		}
	}
	
	private val maxAmount: String
		get() = if (viewModel.checkType.equals(DeclarationKind.Coupons)) couponMaxAmount else checkMaxAmount
	
	// True when the amount is zero
	private fun isValidAmount(amount: String?): Boolean =  amount == "0" || amount == "0.00"
	
	private fun validateSingleAmount(position: Int) {
		// Advances only when filterNumber has text and is not "0" or "0.00".
		if (FormatUtils.hasText(viewModel.filterNumber) && !isValidAmount(viewModel.filterNumber)) {
			view.selectPage(position + 1)
		} else {
			showMessage(context.resources.getString(R.string.what_amount))
		}
	}
	
	/**
	 * Multiple mode checks the entry at this position and then the overall total; single mode
	 * checks only the total in filterName.
	 */
	private fun validateCurrent(position: Int) {
		if(viewModel.checkKind.equals(SelectionMode.Multiple)) {
			validateMultipleEntry(position)
		} else {
			validateTotal()
		}
	}
	
	/**
	 * Sums every non-blank coupon amount, with commas stripped so BigDecimal can parse them. The
	 * reported remainder is the cap minus all other entries: with a cap of 9999999.99, other
	 * entries of 5000000 and a current entry of 6000000, the total of 11000000 exceeds the cap and
	 * the message offers 4999999.99. Totals at or below the cap go to the summary.
	 */
	private fun validateMultipleTotal(amount: String) {
		val max = BigDecimal(maxAmount)
		var total = BigDecimal.ZERO
		for (entry in viewModel.coupons.entries) {
			if (FormatUtils.hasText(entry.value.amount())) {
				val receiptAmount = BigDecimal(FormatUtils.removeCommas(entry.value.amount()))
				total = total.add(receiptAmount)
			}
		}
		var amnt = BigDecimal(FormatUtils.removeCommas(amount))
		val othersTotal = total.subtract(amnt)
		
		amnt = max.subtract(othersTotal)
		if (total.compareTo(max) == 1) {
			showMessage(context.resources.getString(R.string.max_amount_err, FormatUtils.formatBigDecimalTwo(amnt)))
		} else {
			navigateToSummary()
		}
	}
	
	/**
	 * Same sum as validateMultipleTotal, but for a non-last page. compareTo gives 1 above the cap
	 * (error with the allowed remainder), 0 exactly at it (popup offering to end the declaration),
	 * and otherwise the next page opens.
	 */
	private fun validateMultipleAdvance(amount: String?, position: Int) {
		val max = BigDecimal(maxAmount)
		var total = BigDecimal.ZERO
		for (entry in viewModel.coupons.entries) {
			if (FormatUtils.hasText(entry.value.amount())) {
				val receiptAmount = BigDecimal(FormatUtils.removeCommas(entry.value.amount()))
				total = total.add(receiptAmount)
			}
		}
		var amnt = BigDecimal(FormatUtils.removeCommas(amount))
		val othersTotal = total.subtract(amnt)
		
		amnt = max.subtract(othersTotal)
		when (total.compareTo(max)) {
			1 -> {
				showMessage(context.resources.getString(R.string.max_amount_err, FormatUtils.formatBigDecimalTwo(amnt)))
			}
			0 -> {
				showMaxReached()
			}
			else -> {
				view.selectPage(position + 1)
			}
		}
	}
	
	
	private fun validateMultiplePage(position: Int) {
		// coupons is looked up by page position; a missing entry gives a null amount and the
		// what_amount error.
		val receipt = viewModel.coupons[position]
		val amount = receipt?.amount()
		if (FormatUtils.hasText(amount) &&
				!isValidAmount(amount)) {
			validateMultipleAdvance(amount, position)
		} else {
			showMessage(context.resources.getString(R.string.what_amount))
		}
	}
	
	private fun validateMultipleEntry(position: Int) {
		val receipt = viewModel.coupons[position]
		val amount = receipt?.amount()
		if (FormatUtils.hasText(amount) &&
				!isValidAmount(amount)) {
			validateMultipleTotal(amount!!)
		} else {
			showMessage(context.resources.getString(R.string.what_amount))
		}
	}
	
	private fun validateSingle(position: Int) {
		// In single mode page 1 holds the total, checked through filterName; every other page
		// checks filterNumber before advancing.
		if (position == 1) {
			validateTotal()
		} else {
			validateSingleAmount(position)
		}
	}
	
	private fun validateByPattern(position: Int) {
		if (viewModel.checkKind.equals(SelectionMode.Multiple)) {
			validateMultiplePage(position)
		} else {
			validateSingle(position)
		}
	}
	
	private fun validateTotal() {
		// Goes to the summary only when filterName holds a non-zero value; otherwise the
		// kind-specific empty message is shown.
		if (FormatUtils.hasText(viewModel.filterName) && !isValidAmount(viewModel.filterName)) {
			navigateToSummary()
		} else {
			showMessage(emptyMessage)
		}
	}
	
	private val emptyMessage: String
		get() = if (viewModel.checkType.equals(DeclarationKind.Coupons)) {
			context.resources.getString(R.string.what_coupons)
		} else {
			context.resources.getString(R.string.what_checks)
		}
		
	/**
	 * Multiple mode shows the finish button and takes the next label from the kind; single mode
	 * hides finish and keeps the plain next label.
	 */
	private fun setupNextButton(type: DeclarationKind) {
		var buttonText = context.resources.getString(R.string.next)
		val finishButton = if(viewModel.checkKind.equals(SelectionMode.Multiple)) {
			buttonText = context.resources.getString(type.getCalculatorNextButtonText())
			View.VISIBLE
		} else {
			View.GONE
		}
		view.setupCalculator(finishButton, buttonText)
	}
	
	private fun resetInput(type: DeclarationKind) {
		viewModel.postMessage("")
	}
	
	private fun setupPagerAdapter() {
		val adapter = PatternPagerAdapter(view.obtainFragmentManager(),
				viewModel.checkKind,
				viewModel.checkType)
		view.setupPager(adapter)
	}
	
	private fun navigateToSummary() {
		viewModel.setActivityValue(DeclaresActionsActivity.DeclarationStep.SummeryStepChecksCoupons)
	}
	
	private fun showMessage(message: String) {
		view.showError(message)
	}
	
	/**
	 * Non-last pages use the page-level rules, which can advance; the last page uses the final
	 * rules, which can only finish or show an error.
	 */
	fun onNextClicked() {
		view.clearError()
		val adapter = view.getPagerAdapter()
		val position = view.getCurrentPosition()
		if (position != adapter.count - 1) {
			validateByPattern(position)
		} else {
			validateCurrent(position)
		}
	}
	
	/**
	 * Finish always applies the final rules to the current page, whichever page is shown.
	 */
	fun onConfirmClicked() {
		view.clearError()
		val position = view.getCurrentPosition()
		validateCurrent(position)
	}
	
	/**
	 * Casts context to DeclaresActionsActivity to show the popup, so the presenter must be built
	 * with that activity as its context.
	 */
	fun showMaxReached() {
		val message = if (viewModel.checkType === DeclarationKind.Coupons) {
			context.resources.getString(R.string.copuns_max)
		} else {
			context.resources.getString(R.string.checks_max)
		}
		
		GenericPopupFragment.PopupBuilder(context)
				.setIcon(R.drawable.popup_error_icon)
				.setMessage(message)
				.setRightButtonRes(R.string.end_declaration)
				.build().apply {
					setListener(EndDeclarationPopupListener())
					showDialog((context as DeclaresActionsActivity).supportFragmentManager)
				}
	}
	
	/**
	 * Only the right button acts, ending the declaration by moving to the summary; left click and
	 * cancel leave the user on the current page.
	 */
	inner class EndDeclarationPopupListener : GenericPopupFragment.PopupCallback {
		override fun onLeftClick() {
		
		}
		
		override fun onPopupCancelled() {
		
		}
		
		override fun onRightClick() {
			navigateToSummary()
		}
		
	}
	
	
	/**
	 * Implemented by the hosting fragment; the presenter reads page state and drives the UI only
	 * through these calls.
	 */
	interface CheckCouponsView {
		
		fun obtainFragmentManager(): FragmentManager
		
		fun selectPage(position: Int)
		
		fun setupPager(adapter: PatternPagerAdapter)
		
		fun getPagerAdapter(): PatternPagerAdapter
		
		fun showError(error: String)
		
		fun setupCalculator(finishVisibility: Int, nextButtonText: String?)
		
		fun getCurrentPosition(): Int
		
		fun clearError()
	}
}
