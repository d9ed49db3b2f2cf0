/*
 * Decides what the pattern screen shows and records the user's choice in NewDeclarationViewModel.
 * All setup happens in init. It posts a message, binds the header for the check type, binds the
 * regular card, highlights any kind already stored, and finally sets the content descriptions,
 * which read the texts the earlier calls produced. After construction, setPattern is the only
 * entry point: it stores the kind, wipes entries and filters, repaints the highlight and advances
 * the activity to the calculation step.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import model.AmountEntry

class DeclarationPatternPresenter(
        private val context: Context,
        private val listener: ChecksCouponsView,
        private val viewModel: NewDeclarationViewModel
) {

    /**
     * Implemented by the fragment; the presenter drives every visual change through these
     * callbacks.
     */
    interface ChecksCouponsView {
        fun bindChecksSummary(): Unit

        fun bindCouponsSummary(): Unit

        fun bindRegularReport(): Unit

        fun showMultipleSelected(): Unit

        fun showRegularSelected(): Unit

        fun setClickListeners(): Unit

        fun setContentDescriptions(): Unit
    }

    init {
        viewModel.postMessage(context.resources?.getString(R.string.report_pattern))

        bindHeader()
        listener.bindRegularReport()
        // If getCheckKind returns null, neither card is highlighted until the user picks one.
        bindSelection()
        // Must stay last: descriptions are built from the titles and subtitles bound above.
        listener.setContentDescriptions()
    }

    // Replaces the entries with 999 empty ones and clears both filters
    private fun resetEntries() {
        // Keys run 0..998 inclusive, giving 999 entries, each AmountEntry("", 0). The map goes to
        // setCoupons whether the declaration is checks or coupons.
        val map = hashMapOf<Int, AmountEntry>()
        for (index in 0..998) {
            map[index] = AmountEntry("", 0)
        }
        viewModel.setCoupons(map)
        viewModel.setFilterNumber("")
        viewModel.setFilterName("")
    }

    private fun bindHeader() {
        // Any check type other than Checks takes the coupons branch.
        if (viewModel.getCheckType().equals(DeclarationKind.Checks)) {
            listener.bindChecksSummary()
        } else {
            listener.bindCouponsSummary()
        }
        listener.setClickListeners()
    }

    /**
     * Restores the highlight from the stored kind, so a recreated view shows the earlier choice.
     */
    private fun bindSelection() {
        viewModel.getCheckKind()?.let {
            when {
                // Every value other than Multiple highlights the regular card.
                it.equals(SelectionMode.Multiple) -> {
                    listener.showMultipleSelected()
                }
                else -> listener.showRegularSelected()
            }
        }
    }

    /**
     * The kind is stored before resetEntries, and the reset runs on every tap, even on the
     * already-selected card, so amounts entered earlier are always discarded. Navigation comes
     * last, after the highlight is updated.
     */
    fun setPattern(pattern: SelectionMode) {
        viewModel.setCheckKind(pattern)
        resetEntries()
        when {
            pattern.equals(SelectionMode.Multiple) -> {
                listener.showMultipleSelected()
            }
            else -> {
                listener.showRegularSelected()
            }
        }
        viewModel.setActivityValue(DeclaresActionsActivity.DeclarationStep.CalculationStep)
    }

    enum class DeclarationKind {
        Coupons,
        Checks;

        /**
         * Returns a string resource id: coupons_title for Coupons, checks_title for every other
         * value.
         */
        fun getTitle(): Int {
            if (equals(Coupons)) {
                return R.string.coupons_title
            }
            return R.string.checks_title
        }

        /**
         * Same split as getTitle, for the calculator's next-button label.
         */
        fun getCalculatorNextButtonText(): Int {
            if (equals(Coupons)) {
                return R.string.coupons_next
            }
            return R.string.checks_next
        }
    }

    /**
     * Multiple is chosen from the summary card (secondItem), and Regular from the regular-report
     * card (firstItem).
     */
    enum class SelectionMode {
        Multiple, Regular
    }
}
