/*
 * Shows a bottom sheet listing the card actions returned by the activity-scoped
 * CreditCardDebitViewModel, binding at most two of them into fixed rows of the
 * CreditCardContextualBinding layout. The host builds it with create(), registers an
 * ActionListener with setListener, and shows it with showIn. The close icon and each row click
 * pass through a ClickTracer enter/exit pair. A row click dismisses the sheet and then reports its
 * MenuAction to the listener.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.non_bank_credit_card_expand

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.creditcard.CreditCardDebitViewModel
import app.databinding.CreditCardContextualBinding
import tracing.ClickTracer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.views.textViews.DiscountFontTextView

class ActionsBottomSheetFragment : BottomSheetDialogFragment() {

	private lateinit var binding: CreditCardContextualBinding
	private var listener: ActionListener? = null
	/**
	 * Scoped to the hosting activity, so the actions read here come from the same view model
	 * instance that activity holds.
	 */
	private val viewModel: CreditCardDebitViewModel by activityViewModels()

	interface ActionListener {
		fun onActionSelected(action: MenuAction)
	}

	companion object {
		fun create(): ActionsBottomSheetFragment {
			return ActionsBottomSheetFragment()
		}
	}

	fun setListener(
		listener: ActionListener
	) {
		this.listener = listener
	}

	fun showIn(supportFragmentManager: FragmentManager) {
		show(supportFragmentManager, "")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = CreditCardContextualBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.chevronImage1.setOnClickListener { dispatchCloseClick(it) } //close x
		populateActions()
	}

	/**
	 * Only a list of exactly one or two actions is bound; an empty list, or one with three or
	 * more, leaves every row as the layout defines it. A single action uses row 2, the same row
	 * the first of two uses.
	 */
	private fun populateActions() {
		val actions = viewModel.getCardActions()

		when (actions.size) {
			1 -> {
				val action = actions[0]
				bindAction(action, binding.valueText2, binding.iconImage2, binding.rowLayout2)
			}

			2 -> populateTwoActions(actions)
		}

	}


	private fun populateTwoActions(actions: ArrayList<MenuAction>) {
		// Row 5 is made visible only on this path; the one-action path never touches its
		// visibility.
		binding.rowLayout5.visibility = View.VISIBLE

		val firstAction = actions[0]
		bindAction(firstAction, binding.valueText2, binding.iconImage2, binding.rowLayout2)
		val secondAction = actions[1]
		bindAction(secondAction, binding.valueText5, binding.iconImage5, binding.rowLayout5)

	}

	private fun bindAction(
		action: MenuAction,
		textView: DiscountFontTextView,
		icon: ImageView,
		container: ConstraintLayout
	) {
		// If the fragment is detached, context is null and the row text is set to null.
		textView.text = this.context?.resources?.getString(action.displayName)
		icon.setImageResource(action.smallIcon)

		container.setOnClickListener { dispatchActionClick(action, it) }
	}

	private fun onCloseClick(v: View) {
		dismiss()
	}

	private fun dispatchCloseClick(view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onCloseClick(view)
		} finally {
			ClickTracer.onClickExit()
		}
	}

	/**
	 * Dismisses before notifying the listener; if no listener has been set, the click only closes
	 * the sheet.
	 */
	private fun onActionClick(action: MenuAction, view: View) {
		dismiss()
		listener?.onActionSelected(action)
	}

	private fun dispatchActionClick(action: MenuAction, view: View) {
		ClickTracer.onClickEnter(view)
		try {
			onActionClick(action, view)
		} finally {
			ClickTracer.onClickExit()
		}
	}
}
