/*
 * Shows the recognition errors of a deposited check as a popup and reports the user's choice.
 * onCreate builds a CheckDepositLogic over the activity-scoped view model, with this fragment as
 * its bullet listener. onCreateView fills the texts and then runs validate, which calls addBullet
 * once per error to add a row. The two text views and the header icon all lead to
 * dismissAndNotify, which removes the fragment and passes the tapped choice to the PopupListener.
 * The order matters: logic must exist before onCreateView, and binding must exist before validate,
 * because addBullet writes into it.
 */
package com.evnovia.discount_business.ui.wizards.check_deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.CheckDepositErrorsBinding
import app.databinding.GenericPopupBulletsItemBinding
import tracing.ClickTracer
import app.ui.animation.FadeInAnimation
import com.ideomobile.DiscountBusiness.R

/**
 * This is a dialog for error handling in the check deposit process.
 */
class CheckDepositFragment : Fragment(), CheckDepositLogic.BulletListener {

    /**
     * Set only through create(); a fragment recreated by the system skips create() and leaves this
     * uninitialized, so dismissAndNotify then only removes the popup.
     */
    lateinit var popupListener: PopupListener

    /**
     * Scoped to the hosting activity, so the recognition response that logic reads is the one the
     * activity's view model holds, not a fresh per-fragment copy.
     */
    private val viewModel by activityViewModels<CheckDepositViewModel>()
    lateinit var binding: CheckDepositErrorsBinding
    lateinit var logic: CheckDepositLogic

    companion object FragmentFactory {
        fun create(popupListener: PopupListener): CheckDepositFragment {
            return CheckDepositFragment().apply {
                this.arguments = Bundle()
                this.popupListener = popupListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so it exists before onCreateView calls validate on it.
        logic = CheckDepositLogic(viewModel, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = CheckDepositErrorsBinding.inflate(inflater, container, false)
        FadeInAnimation.apply(binding.root)

        binding.okText.text = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Title)
        binding.detailText.text = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Clarification1)
        binding.actionText.text = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Clarification2)
        // titleText shows the Decoding_Button2 text and acts as the cancel action; its displayed
        // text later becomes the onCancel monitoring tag.
        binding.titleText.apply { text = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Button2); setOnClickListener(NegativeClickListener())}
        // messageText shows the Decoding_Button1 text and confirms with option false; its
        // displayed text is the onConfirm monitoring tag for every confirm path.
        binding.messageText.apply { text = viewModel.getInfoText(CheckDepositViewModel.CheckDepositText.Decoding_Button1); setOnClickListener(ConfirmClickListener())}
        // The header icon also confirms, but with option true, and it still reports messageText's
        // text as the tag.
        binding.headerIcon.setOnClickListener(ConfirmClickListener(true))

        // Runs after binding is inflated, because each error found appends a bullet row into
        // binding.buttonLayout.
        logic.validate()
        return binding.root
    }

    override fun addBullet(text: String) {
        // attachToRoot is true, so each row is added to buttonLayout at once, in the order
        // validate reports the errors.
        DataBindingUtil.inflate<GenericPopupBulletsItemBinding>(
                LayoutInflater.from(context),
                R.layout.generic_popup_with_bullets_item,
                binding.buttonLayout,
                true
        ).text.text = text
    }

    fun dismissAndNotify(confirm : Boolean, option : Boolean = false) {
        // commit() is asynchronous, so binding is still readable below when the monitoring tags
        // are built.
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
        if (!::popupListener.isInitialized) return
        if (confirm) {
            popupListener.onConfirm(option, binding.messageText.text.toString())
        } else {
            popupListener.onCancel(binding.titleText.text.toString())
        }
    }

    /**
     * option is passed unchanged to onConfirm: false by default, true for the header icon.
     */
    inner class ConfirmClickListener(private val option : Boolean = false) : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            // The finally block pairs onClickExit with onClickEnter even if dismissing or the
            // listener throws.
            try {
                dismissAndNotify(true, option)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    inner class NegativeClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ClickTracer.onClickEnter(v)
            try {
                dismissAndNotify(false)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    /**
     * Receives the popup's outcome; monitoringTag is the text of the view that stands for the
     * chosen action.
     */
    interface PopupListener {
        fun onConfirm(option : Boolean, monitoringTag : String)
        fun onCancel(monitoringTag : String)
    }
}
