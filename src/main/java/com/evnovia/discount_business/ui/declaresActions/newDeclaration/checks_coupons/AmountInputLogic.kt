/*
 * Drives keypad entry for one page of a check or coupon declaration, turning each key press into a
 * new amount string that is shown and written to the shared NewDeclarationViewModel. The
 * constructor reads type, pattern and position from the view's arguments and loads the saved
 * value; in Multiple mode each page holds one item's amount, in Regular mode page 0 holds the
 * total amount and page 1 the item count. Every edit path ends in updateAmount, so decimalState
 * must be changed before that call.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.os.Bundle
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.DeclarationKind
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons.DeclarationPatternPresenter.SelectionMode

class AmountInputLogic {

    private val view: PatternSelectionView
    private val viewModel: NewDeclarationViewModel
    private var pattern: SelectionMode
    private var type: DeclarationKind
    private var position: Int = 0
    /**
     * Cap on the length of the whole part, checked in appendWhole; 9 stays for check amounts,
     * while setup lowers it to 7 for coupon amounts and to 3 or 2 for check or coupon counts.
     */
    private var maxDigits: Int = 9
    // Number of decimal digits already entered after the point (0..2)
    private var decimalState = 0

    private fun appendDigit(newDigit: String, currentCheckValue: String) {
        if (currentCheckValue.contains(".")) {
            appendAfterDecimal(newDigit, currentCheckValue)
        } else {
            appendWhole(newDigit, currentCheckValue)
        }
    }

    /**
     * Fills the two cents places left to right while always showing two: with "12.00" in state 0,
     * key 5 gives "12.50" (state 1), then key 7 gives "12.57" (state 2). With both places filled,
     * or on a second ".", the value is written back unchanged.
     */
    private fun appendAfterDecimal(newDigit: String, checkValue: String) {
        val initialSize = checkValue.indexOf(".") + 1
        val tempStr = checkValue.substring(0, initialSize)
        var closing = checkValue

        if (decimalState != 2 && newDigit != ".") {
            when (decimalState) {
                0 ->{
                    closing = tempStr + newDigit + "0"
                    decimalState ++
                }
                1 -> {
                    closing = checkValue.substring(0, initialSize + 1) + newDigit
                    decimalState++
                }
                else -> closing = ""
            }
        }

        updateAmount(closing)
    }

    /**
     * A value of exactly "0" takes no more whole digits, so leading zeros never build up; a digit
     * is also dropped once the length reaches maxDigits.
     */
    private fun appendWhole(newDigit: String, checkValue: String) {
        val currentLen = checkValue.length
        if (newDigit == ".") {
            appendDecimalPoint(newDigit, checkValue, currentLen)
        } else if (currentLen < maxDigits && "0" != checkValue) {
            updateAmount(checkValue + newDigit)
        }
    }

    /**
     * The point arrives with two zero cents ("12" becomes "12.00"), and trailing-decimal removal
     * is switched off so those zeros show. The Regular count page never takes a point.
     */
    private fun appendDecimalPoint(newDigit: String, checkValue: String, currentLen: Int) {
        if (currentLen < maxDigits + 1 && !isSecondRegularPosition) {
            view.setDecimalRemoval(false)
            updateAmount(checkValue + newDigit + "00")
        }
    }

    private val isSecondRegularPosition: Boolean
        get() = pattern == SelectionMode.Regular && position == 1

    /**
     * On an empty value a leading "." is ignored, so an amount always starts with a digit.
     */
    private fun appendNonDecimal(newDigit: String) {
        if (newDigit != ".") {
            updateAmount(newDigit)
        }
    }

    /**
     * Only amount fields touch the panel, showing it while the value has text and hiding it when
     * empty; the Regular count page leaves it as is.
     */
    private fun updateErrorVisibility(number: String) {
        if (pattern == SelectionMode.Multiple ||
            pattern == SelectionMode.Regular && position == 0
        ) {
            if (FormatUtils.hasText(number)) {
                view.showPanel()
            } else {
                view.hidePanel()
            }
        }
    }

    /**
     * A saved total whose last two characters are not "00", e.g. "15.40", counts as fully typed
     * cents, so decimalState becomes 2; "15.00" keeps state 0 so the next digit fills the first
     * cents place.
     */
    private fun loadRegularAmount() {
        var screenTitle: String? = ""
        when (type) {
            DeclarationKind.Coupons -> {
                maxDigits = 7
                screenTitle = context?.resources?.getString(R.string.total_coupons_amount)
            }
            DeclarationKind.Checks -> screenTitle =
                context?.resources?.getString(R.string.total_checks_amount)
        }

        view.setTitle(screenTitle)
        if (viewModel.filterNumber != null) {
            if (viewModel.filterNumber.contains(".")) {
                val loadedCents = viewModel.filterNumber.substring(viewModel.filterNumber.length - 2)
                if (loadedCents != "00") {
                    view.setDecimalRemoval(false)
                    decimalState = 2
                }
            }
        }

        updateErrorVisibility(viewModel.filterNumber);
        view.setAmount(viewModel.filterNumber)
    }

    private fun loadSum() {
        view.setAmount(viewModel.filterName)
        var screenTitle: String? = ""
        if (type == DeclarationKind.Checks) {
            maxDigits = 3
            screenTitle = context?.resources?.getString(R.string.enter_num_of_checks)
        } else {
            maxDigits = 2
            screenTitle = context?.resources?.getString(R.string.enter_num_of_coupons)
        }
        view.setTitle(screenTitle)
    }

    /**
     * The model entry at this page index must exist, since !! throws otherwise; its quantity()
     * becomes decimalState and its amount() goes back through updateAmount.
     */
    private fun restoreSavedAmount() {
        val amountEntry = viewModel.coupons[position]!!
        decimalState = amountEntry.quantity()
        updateAmount(amountEntry.amount())
    }

    private fun removeLastDigit(currentCheckValue: String) {
        if (currentCheckValue.contains(".")) {
            removeDecimalDigit(currentCheckValue)
        } else {
            val closing = currentCheckValue.substring(0, currentCheckValue.length - 1)
            updateAmount(closing)
        }
    }

    /**
     * Steps back one cents place at a time: state 2 turns "12.57" into "12.50", state 1 turns
     * "12.50" into "12.00", and state 0 drops point and cents to leave "12", re-enabling
     * trailing-decimal removal.
     */
    private fun removeDecimalDigit(currentCheckValue: String) {
        val decimalPos = currentCheckValue.indexOf(".")
        var closing = ""
        when (decimalState) {
            0 -> {
                view.setDecimalRemoval(true)
                closing = currentCheckValue.substring(0, decimalPos)
            }
            1 -> {
                closing = currentCheckValue.substring(0, decimalPos + 1) + "00"
                decimalState--
            }
            2 -> {
                closing = currentCheckValue.substring(0, decimalPos + 2) + "0"
                decimalState--
            }
        }
        updateAmount(closing)
    }

    private fun setupMultiple() {
        var title: String? = ""
        when (type) {
            DeclarationKind.Coupons -> {
                maxDigits = 7
                title = context?.resources?.getString(R.string.what_coupons_amount)
            }
            DeclarationKind.Checks -> {
                title = context?.resources?.getString(R.string.what_check_amount)
            }
        }
        view.setTitle(title)
        title = if (type == DeclarationKind.Checks) context?.resources?.getString(R.string.check) else context?.resources?.getString(
            R.string.coupon
        )
        view.setCountLabel("$title ${position + 1}")
        restoreSavedAmount()
    }

    private fun setupRegular() {
        if (position == 0) {
            loadRegularAmount()
        } else {
            loadSum()
        }
    }

    private val context: Context?

    private fun updateAmount(checkValue: String) {
        if (pattern == SelectionMode.Multiple) {
            viewModel.putCoupon(checkValue, position, decimalState)
        } else {
            saveAmount(checkValue)
        }

        updateErrorVisibility(checkValue)
        view.setAmount(checkValue)
    }

    private fun saveAmount(checkValue: String) {
        if (position == 0) {
            viewModel.setFilterNumber(checkValue)
        } else {
            viewModel.setFilterName(checkValue)
        }
    }

    /**
     * The panel is hidden and trailing-decimal removal switched on before setup, so loaders only
     * change them when a saved value needs it.
     */
    constructor(context: Context, view: PatternSelectionView, model: NewDeclarationViewModel) {
        this.context = context
        this.view = view
        this.viewModel = model
        this.view.hidePanel()
        val arguments = view.getArguments()
        type = arguments?.getSerializable("type") as DeclarationKind
        pattern = arguments?.getSerializable("pattern") as SelectionMode
        position = arguments?.getInt("pos") ?: -1
        view.setDecimalRemoval(true)
        if (pattern == SelectionMode.Multiple) {
            setupMultiple()
        } else {
            setupRegular()
        }
    }

    fun deleteDigit() {
        val checkValue = view.getAmount()
        if (FormatUtils.hasText(checkValue)) {
            if (checkValue!!.length > 0) {
                removeLastDigit(checkValue)
            }
        }
    }

    /**
     * Commas are stripped first, so appending works on the plain digits-and-point form of the
     * shown text.
     */
    fun addDigit(newDigit: String) {
        val checkValue = FormatUtils.removeCommas(view.getAmount())
        if (FormatUtils.hasText(checkValue)) {
            appendDigit(newDigit, checkValue!!)
        } else {
            appendNonDecimal(newDigit)
        }
    }

    interface PatternSelectionView {
        fun getArguments(): Bundle?
        fun setCountLabel(content: String?)
        fun setDecimalRemoval(cleanDecimals: Boolean)
        fun showPanel()
        fun getAmount(): String?
        fun setAmount(amount: String)
        fun setTitle(title: String?)
        fun hidePanel()
    }
}
