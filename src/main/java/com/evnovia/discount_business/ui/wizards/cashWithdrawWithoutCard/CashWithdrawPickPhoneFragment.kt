/*
 * Shows a vertical, snapping list of phone numbers from which the user picks one or backs out.
 * onViewCreated builds the presenter around the activity-shared view model, wires three back-click
 * targets, prepares the list, then starts the presenter, which returns an adapter through
 * onAdapterReady. A pick stores the phone in the view model, notifies the optional listener, fades
 * the screen and goes back.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.databinding.CashWithdrawPickPhoneBinding
import app.ui.animation.FadeOutAnimation
import cardless.atm.CardlessWithdrawViewModel
import recycler.RecyclerSnapHelper
import tracing.ClickTracer

/**
 * The listener is not kept in the fragment's arguments: a fragment the system recreates has none,
 * and a phone chosen there is only stored in the view model.
 */
class CashWithdrawPickPhoneFragment(private val selectPhoneListener: PhoneSelectListener? = null) :
    Fragment(), PhoneListPresenter.PhoneListListener {

    /**
     * Assigned only in onViewCreated, so any use before that throws.
     */
    private lateinit var logic: PhoneListPresenter
    private lateinit var binding: CashWithdrawPickPhoneBinding
    /**
     * Scoped to the activity, so the chosen customerPhone stays readable by other screens after
     * this fragment closes.
     */
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()

    private fun initRecycler() {
        // Items without their own layout params get full width and content height.
        binding.listView.layoutManager = object : LinearLayoutManager(context) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        val snapHelper: SnapHelper = RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(binding.listView)
    }

    override fun onPhoneSelected(phone: String) {
        viewModel.customerPhone = phone
        selectPhoneListener?.onPhoneChosen(viewModel.customerPhone!!)

        // Fades this fragment's root view before leaving.
        FadeOutAnimation.apply(view)
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CashWithdrawPickPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter reports back through this fragment's onAdapterReady and onPhoneSelected
        // callbacks.
        logic = PhoneListPresenter(context, this, viewModel)

        // Each of the three views gets its own listener instance with the same back behaviour.
        binding.topLayout.setOnClickListener(BackClickListener())
        binding.collapsingToolbar.setOnClickListener(BackClickListener())
        binding.imageView.setOnClickListener(BackClickListener())

        initRecycler()
        // Runs after initRecycler so the layout manager and snap helper exist when the adapter
        // arrives.
        logic.start()
    }

    override fun onAdapterReady(adapter: PhoneListAdapter) {
        binding.listView.adapter = adapter
    }

    interface PhoneSelectListener {
        fun onPhoneChosen(phone: String)
    }

    inner class BackClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // The tracer's exit call runs even when the click handling throws
            ClickTracer.onClickEnter(view)
            try {
                // Fades the clicked view, not the whole fragment.
                FadeOutAnimation.apply(view)
                activity?.onBackPressed()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

}
