/*
 * Shows a bottom sheet with a header and up to eight tappable action rows, all read from the view
 * model shared with the host activity. onCreateView inflates the binding, then onViewCreated wires
 * the close chevron and fills the header and the rows. The number of actions picks a fixed order
 * of row slots, and the code only ever makes rows visible, never hides them. Tapping a row
 * dismisses the sheet and then reports that action to the listener given through setListener, if
 * one was set.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.databinding.CreditCardContextualBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView

class CreditCardActionsSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Builds a sheet with no arguments, so everything it shows comes from the shared view
         * model at view creation.
         */
        fun create(): CreditCardActionsSheet {
            return CreditCardActionsSheet()
        }
    }

    /**
     * Callback through which the host learns which action row was tapped.
     */
    interface ActionListener {
        fun onActionSelected(action: ActionBannerTab.MenuAction)
    }

    /**
     * The card screen's view model, which holds the actions and the selected card the sheet shows.
     */
    private val viewModel: CreditCardsNabatViewModel by activityViewModels()
    private lateinit var binding: CreditCardContextualBinding
    /**
     * Kept only on this instance; while it is null, tapping a row still dismisses the sheet but
     * reports nothing.
     */
    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    fun showInManager(supportFragmentManager: FragmentManager) {
        // Shows the sheet as a dialog fragment under an empty tag.
        this.show(supportFragmentManager, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the lateinit binding must be set before
        // onViewCreated reads it.
        binding = CreditCardContextualBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chevronImage1.setOnClickListener { onCloseClick(it) }

        // The header and rows are filled once, so later view model changes are not reflected while
        // the sheet is open.
        bindHeader()
        bindActions()
    }

    // Shows as many action slots as there are actions (up to eight)
    private fun bindActions() {
        val items = viewModel.items
        // Counts outside one to eight match no branch; for example, zero or nine actions leave
        // every row unbound and without a click handler.
        when (items.size) {
            1 -> {
                bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
            }
            2 -> {
                bindTwoActions(items)
            }
            3 -> {
                bindThreeActions(items)
            }
            4 -> {
                bindFourActions(items)
            }
            5 -> {
                bindFiveActions(items)
            }
            6 -> {
                bindSixActions(items)
            }
            7 -> {
                bindSevenActions(items)
            }
            8 -> {
                bindEightActions(items)
            }
        }
    }

    /**
     * Reuses the seven-action layout, so items 0 to 6 fill rows 2, 5, 8, 4, 3, 7 and 6, and the
     * eighth item goes to row 1.
     */
    private fun bindEightActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        bindSevenActions(items)
        binding.rowLayout1.visibility = View.VISIBLE
        bindAction(items[7], binding.valueText1, binding.iconImage1, binding.rowLayout1)
    }

    private fun bindSevenActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        bindSixActions(items)
        binding.rowLayout6.visibility = View.VISIBLE
        bindAction(items[6], binding.valueText6, binding.iconImage6, binding.rowLayout6)
    }

    /**
     * Row 2 is never made visible here; it is only bound.
     */
    private fun bindSixActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        binding.rowLayout5.visibility = View.VISIBLE
        binding.rowLayout8.visibility = View.VISIBLE
        binding.rowLayout4.visibility = View.VISIBLE
        binding.rowLayout3.visibility = View.VISIBLE
        binding.rowLayout7.visibility = View.VISIBLE

        // Item index to row: 0 to 2, 1 to 5, 2 to 8, 3 to 4, 4 to 3 and 5 to 7.
        bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
        bindAction(items[1], binding.valueText5, binding.iconImage5, binding.rowLayout5)
        bindAction(items[2], binding.valueText8, binding.iconImage8, binding.rowLayout8)
        bindAction(items[3], binding.valueText4, binding.iconImage4, binding.rowLayout4)
        bindAction(items[4], binding.valueText3, binding.iconImage3, binding.rowLayout3)
        bindAction(items[5], binding.valueText7, binding.iconImage7, binding.rowLayout7)
    }

    /**
     * Unlike the seven- and eight-action methods, this one and the smaller ones repeat the lower
     * counts' rows in full instead of calling each other; each adds one row in the order 5, 8, 4,
     * 3.
     */
    private fun bindFiveActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        binding.rowLayout5.visibility = View.VISIBLE
        binding.rowLayout8.visibility = View.VISIBLE
        binding.rowLayout4.visibility = View.VISIBLE
        binding.rowLayout3.visibility = View.VISIBLE

        bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
        bindAction(items[1], binding.valueText5, binding.iconImage5, binding.rowLayout5)
        bindAction(items[2], binding.valueText8, binding.iconImage8, binding.rowLayout8)
        bindAction(items[3], binding.valueText4, binding.iconImage4, binding.rowLayout4)
        bindAction(items[4], binding.valueText3, binding.iconImage3, binding.rowLayout3)
    }

    private fun bindFourActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        binding.rowLayout5.visibility = View.VISIBLE
        binding.rowLayout8.visibility = View.VISIBLE
        binding.rowLayout4.visibility = View.VISIBLE

        bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
        bindAction(items[1], binding.valueText5, binding.iconImage5, binding.rowLayout5)
        bindAction(items[2], binding.valueText8, binding.iconImage8, binding.rowLayout8)
        bindAction(items[3], binding.valueText4, binding.iconImage4, binding.rowLayout4)
    }

    private fun bindThreeActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        binding.rowLayout5.visibility = View.VISIBLE
        binding.rowLayout8.visibility = View.VISIBLE

        bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
        bindAction(items[1], binding.valueText5, binding.iconImage5, binding.rowLayout5)
        bindAction(items[2], binding.valueText8, binding.iconImage8, binding.rowLayout8)
    }

    private fun bindTwoActions(items: ArrayList<ActionBannerTab.MenuAction>) {
        binding.rowLayout5.visibility = View.VISIBLE

        bindAction(items[0], binding.valueText2, binding.iconImage2, binding.rowLayout2)
        bindAction(items[1], binding.valueText5, binding.iconImage5, binding.rowLayout5)
    }

    private fun bindAction(
        item: ActionBannerTab.MenuAction,
        title: DiscountFontTextView,
        image: ImageView,
        layout: ConstraintLayout
    ) {
        // displayName is a string resource id; if the fragment has no context, the title text is
        // set to null.
        title.text = context?.resources?.getString(item.displayName)
        title.contentDescription = item.getAccessibilityDisplayName(context)
        image.setImageResource(item.smallIcon)

        // Each row's handler captures its own action, so the action reported always matches the
        // row that was tapped.
        layout.setOnClickListener { onActionClick(item, it) }
    }

    private fun bindHeader() {
        // Header text comes from the view model's selected tag and id values.
        binding.titleText.text = viewModel.getSelectedTagValue()
        binding.subtitleText.text = viewModel.getSelectedIdValue()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onActionClick(action: ActionBannerTab.MenuAction, view: View) {
        // The sheet is dismissed first, so the listener runs after the dismissal has been
        // requested.
        dismiss()
        listener?.onActionSelected(action)
    }

}
