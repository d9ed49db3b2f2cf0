/*
 * Shows the branch and store currently selected in the activity-scoped NewDeclarationViewModel
 * during the declaration flow. A section's card is hidden when its list is empty. The selection
 * can only be changed when more than one option exists. onCreateView inflates the binding, fetches
 * the view model and binds both sections, in that order. It then sets the host's title and signals
 * onDataReady. Confirming moves on to the summary step. Every navigation request goes through the
 * host DeclaresActionsActivity.
 */
package ui.branchstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.BaseDeclaresActionsFragment
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity.DeclarationStep
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import app.databinding.DeclaresActionsSelectBranchFragmentBinding

class BranchStoreFragment : BaseDeclaresActionsFragment() {
    private lateinit var viewModel: NewDeclarationViewModel
    private lateinit var binding: DeclaresActionsSelectBranchFragmentBinding

    private fun initViews() {
        bindBranchSection()
        bindStoreSection()
        binding.confirmButton.setOnClickListener {
            navigateTo(DeclarationStep.SummeryStep)
        }
    }

    private fun bindBranchSection() {
        // A null or empty branch list hides the whole card; otherwise the selected branch's name
        // is shown.
        if (viewModel.getBranches().isNullOrEmpty()) {
            binding.branchCard.visibility = View.GONE
        } else {
            // With one branch, the text is grey_blue, the icon is hidden and no click listener is
            // set, so the choice stays fixed. With three branches, the text turns dark_sea_green,
            // the icon shows, and tapping storesLayout opens the search step.
            if (viewModel.getBranches().size == 1) {
                binding.branchSubtitle.setTextColor(
                    ContextCompat.getColor(
                        binding.branchSubtitle.context,
                        R.color.grey_blue
                    )
                )
                binding.branchSubtitle.text = viewModel.getSelectedBranch().BranchName
                binding.branchIcon.visibility = View.GONE
            } else {
                binding.branchSubtitle.setTextColor(
                    ContextCompat.getColor(
                        binding.branchSubtitle.context,
                        R.color.dark_sea_green
                    )
                )
                binding.branchSubtitle.text = viewModel.getSelectedBranch().BranchName
                binding.branchIcon.visibility = View.VISIBLE
                // Sets hasPendingChanges to true on the shared view model, then opens the branch
                // and store search step.
                binding.storesLayout.setOnClickListener {
                    viewModel.hasPendingChanges = true
                    navigateTo(DeclarationStep.SearchBranchesStoresStep)
                }
            }
        }
    }

    private fun bindStoreSection() {
        // The same rules as the branch section apply to the store list. An empty list hides
        // storeCard, a single store is fixed, and several stores make actionsLayout open the
        // search step.
        if (viewModel.getStores().isNullOrEmpty()) {
            binding.storeCard.visibility = View.GONE
        } else {
            if (viewModel.getStores().size == 1) {
                binding.storesTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.storesTitle.context,
                        R.color.grey_blue
                    )
                )
                binding.storesTitle.text = viewModel.getSelectedStore().StoreName
                binding.closeIcon.visibility = View.GONE
            } else {
                binding.storesTitle.setTextColor(
                    ContextCompat.getColor(
                        binding.storesTitle.context,
                        R.color.dark_sea_green
                    )
                )
                binding.storesTitle.text = viewModel.getSelectedStore().StoreName
                binding.closeIcon.visibility = View.VISIBLE
                binding.actionsLayout.setOnClickListener {
                    // On this path hasPendingChanges is set to false before the same navigation.
                    viewModel.hasPendingChanges = false
                    navigateTo(DeclarationStep.SearchBranchesStoresStep)
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any other activity.
     */
    private fun navigateTo(step: DeclarationStep) {
        (requireActivity() as DeclaresActionsActivity).navigateTo(step)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DeclaresActionsSelectBranchFragmentBinding.inflate(inflater, container, false)
        // Scoping to the activity shares this instance with the flow's other fragments, so the
        // branch and store shown are whatever selection it currently holds.
        viewModel = ViewModelProvider(requireActivity())[NewDeclarationViewModel::class.java]
        // This call must follow both assignments above, because initViews reads the lateinit
        // binding and viewModel.
        initViews()
        (requireActivity() as DeclaresActionsActivity).setTitle(
            getString(R.string.declare_actions_select_branch_and_store_title)
        )
        (requireActivity() as DeclaresActionsActivity).onDataReady()
        return binding.root
    }
}
