/*
 * Hosts the order-selection step of the cancel wizard. It inflates a RecyclerView, sets up its
 * layout, dividers and snapping, then creates a CancelTransferPresenter that fills the list. The
 * fragment serves as both the presenter's view and its lifecycle owner. The view model comes from
 * the activity, so every fragment of that activity shares it. Progress calls go to the wizard
 * host, and finish ends the whole activity.
 */
package com.evnovia.discount_business.ui.wizards.cancel_transfer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SimpleRecyclerBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.wizards.cancel_transfer.CancelTransferPresenter.CancelTransferView
import recycler.RecyclerSnapHelper
import wizard.WizardStepFragment
import viewmodel.CancelTransferViewModel

/**
 * CancelTransferFragment for cancel transfer
 * init presenter and recyclerView
 */

class CancelTransferFragment : WizardStepFragment(), CancelTransferView {

    /**
     * Created in onViewCreated; the presenter does its work in its own init, and the fragment only
     * keeps this reference.
     */
    private var presenter: CancelTransferPresenter? = null
    private val cancelViewModel by activityViewModels<CancelTransferViewModel>()
    /**
     * Assigned in createStepContent; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: SimpleRecyclerBinding

    /**
     * Sets up the orders list
     */
    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding.itemList.layoutManager = linearLayoutManager
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.itemList.addItemDecoration(itemDecoration)

        val snapHelper = RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(binding.itemList)
    }

    /**
     * The step takes no typed input, so no keyboard type, input filters or bottom button are
     * supplied.
     */
    override fun getKeyboardInputType(): Int = InputType.TYPE_NULL

    override fun getStepTitleRes(): Int = R.string.select_order

    override fun createInputFilters(): Array<InputFilter> {
        return arrayOf()
    }

    override fun initStep() {

    }

    override fun createBottomButtonView(context: Context, enabled: Boolean): View? {
        return null
    }

    /**
     * The step never reports itself valid and performContinue is empty, so the order tap handled
     * in the presenter drives what happens next.
     */
    override fun isStepValid(): Boolean {
        return false
    }

    override fun loadStepData() {
    }

    override fun applyStepText(text: String?) {
    }

    override fun performContinue() {}

    override fun canContinue(): Boolean {
        return true
    }

    override fun hideProgress() {
        // Progress calls are forwarded unchanged to the wizard host.
        host.hideProgress()
    }

    override fun showProgress() {
        host.showProgress()
    }

    override fun dismissProgress() {
        host.dismissProgress()
    }

    override fun finish() {
        // Ends the hosting activity; when the fragment is detached, activity is null and nothing
        // happens.
        activity?.finish()
    }

    override fun createStepContent(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SimpleRecyclerBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up before the presenter exists because the presenter's init calls
        // showOrders at once, and that call sets the adapter on this binding.
        setupRecyclerView()
        presenter = CancelTransferPresenter(context, this, cancelViewModel, this)
    }

    override fun showOrders(adapter: StandingOrderAdapter) {
        binding.itemList.adapter = adapter
    }

    override fun setResult(resultCode: Int, returnIntent: Intent) {
        // The result is set on the activity so it is in place when finish is called afterwards.
        activity?.setResult(resultCode, returnIntent)
    }

    companion object CancelTransferFragmentFactory {

        fun createFragment(): WizardStepFragment {
            return CancelTransferFragment()
        }
    }
}
