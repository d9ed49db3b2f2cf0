package com.evnovia.discount_business.ui.my_profile.my_account_lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.UpdateMailDialogBinding
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel

/**
 * The email update dialog of the my-account lobby (opened from the email row's edit icon): the
 * typed address goes through EmailUpdatePresenter, which refuses a malformed one (shown here) and
 * saves a valid one; its host shows the dialog's errors.
 */
class UpdateMailDialog : DialogFragment(), EmailUpdatePresenter.EmailUpdateView {

    interface UpdateMailListener {
        fun showError(error: String)
    }

    private lateinit var binding: UpdateMailDialogBinding
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()
    private lateinit var presenter: EmailUpdatePresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UpdateMailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = EmailUpdatePresenter(requireContext(), viewLifecycleOwner, this, viewModel)
        binding.emailInput.filters = presenter.getInputFilters()
        binding.submitButton.setOnClickListener { presenter.onSubmit() }
        binding.closeIcon.setOnClickListener { dismiss() }
    }

    override fun getEmail(): String = binding.emailInput.text.toString()

    override fun showInvalidEmail() {
        binding.icon.visibility = View.VISIBLE
        binding.titleText.visibility = View.VISIBLE
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showError(message: String) {
        (activity as? UpdateMailListener)?.showError(message)
    }
}
