/*
 * Shows the check entries of one envelope from the view model shared with the host activity, and
 * turns a tap on a check into a check-image request. The list, the amount and the title come from
 * checkEnvelopesDetails and inProgress. On a tap, the fragment builds a CheckIdentification, shows
 * the activity's progress overlay and observes the request. On a result it caches the decoded
 * front and back images and then calls the activity's openCheckZoom, which reads those images back
 * from the cache manager. The casts assume the host is QuadeDexDetailsTablesActivity.
 */
package com.evnovia.discount_business.ui.current_account.quadeDex.lobby.details_tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DepositChecksDetailsTableBinding
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.declarations.ChecksEntry
import com.evnovia.discount_business.data.loans.CheckIdentification
import com.evnovia.discount_business.data.loans.CheckImageData

class QuadeDexChecksDetailsTableFragment : Fragment(),
    CheckListAdapter.OnCheckClickListener {

    private lateinit var binding: DepositChecksDetailsTableBinding
    /**
     * Shared with QuadeDexDetailsTablesActivity, which fills checkEnvelopesDetails and
     * inProgress before this fragment becomes the start destination.
     */
    private val viewModel: DepositDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepositChecksDetailsTableBinding.inflate(inflater, container, false)

        setupViews()

        return binding.root
    }

    private fun setupViews() {
        // The title is shown only for envelopes that setupNavigation marked as inProgress.
        binding.titleText.visibility = if (viewModel.inProgress) View.VISIBLE else View.GONE

        with(binding.tableList) {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // A missing details object, checks block or entry list at any level falls back to an
            // empty list, so the table renders with no rows.
            adapter = CheckListAdapter(
                requireContext(),
                viewModel.checkEnvelopesDetails?.ChecksBlock?.ChecksEntry ?: emptyList(),
                viewModel.inProgress,
                this@QuadeDexChecksDetailsTableFragment
            )
        }
        // The amount is left blank when the scanned amount is missing.
        binding.amountText.text = viewModel.checkEnvelopesDetails?.EnvelopeDetails?.AmountScanned?.toString() ?: ""
    }

    override fun onCheckClick(item: ChecksEntry) {
        // Without envelope details the tap is ignored before any progress overlay is shown, so
        // nothing is left to hide.
        val envelopeDetails = viewModel.checkEnvelopesDetails?.EnvelopeDetails ?: return
        val identification = CheckIdentification(
            if (viewModel.inProgress) "PostponedChecks" else "DepositedChecks",
            item.CheckNumber,
            item.DepositNumber,
            envelopeDetails.ReportDate,
            item.AccountEntity,
            item.AccountEntity,
            item.ImageID
        )

        (requireActivity() as QuadeDexDetailsTablesActivity).showProgress()

        val requestLiveData = viewModel.requestCheckImage(identification)

        // Observing with viewLifecycleOwner stops the callback once this fragment's view is
        // destroyed. The overlay is hidden on every emission, but the zoom opens only when data is
        // present.
        requestLiveData.observe(viewLifecycleOwner) { checkImageDataResponse ->
            (requireActivity() as QuadeDexDetailsTablesActivity).hideProgress()

            checkImageDataResponse.data?.let { checkImageData ->
                DiscountApplication.cacheManager.cacheCheckImage(
                    checkImageData,
                    viewModel.checkEnvelopesDetails?.EnvelopeDetails?.ImageID
                )
                // This must run before openCheckZoom, because openCheckZoom decodes the images
                // from the cache manager's cheque slots that this call fills.
                storeImages(checkImageData)
                (requireActivity() as QuadeDexDetailsTablesActivity).openCheckZoom(item.CheckAmount)
            }

            // Drops every observer of resultLiveData for this view and swaps in a new
            // MutableLiveData with no value, so a later observer does not receive this result.
            viewModel.resultLiveData.removeObservers(viewLifecycleOwner)
            viewModel.resultLiveData = MutableLiveData()
        }
    }

    /**
     * Writes the decoded front and back bytes into the cache manager's cheque front and back
     * slots.
     */
    private fun storeImages(loanDetails: CheckImageData) {
        DiscountApplication.cacheManager.setChequeFrontImage(loanDetails.decodedFrontalImage)
        DiscountApplication.cacheManager.setChequeBackImage(loanDetails.decodedBackImage)
    }
}
