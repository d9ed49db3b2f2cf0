/*
 * Shows a search box over a RecyclerView. onCreateView obtains the activity's
 * NewDeclarationViewModel, configures the list for one mode, then sets the activity title and
 * calls onDataReady. Every text change filters the view model's list again and installs a fresh
 * adapter. The same hasPendingChanges flag picks the mode both at setup and on each keystroke. A
 * tap stores the chosen item through the view model and navigates to SelectBranchAndStoresStep.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.select_branch_store_step

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.DeclaresActions.BranchEntryBean
import com.evnovia.discount_business.data.DeclaresActions.StoreEntryInfo
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.BaseDeclaresActionsFragment
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.DeclaresActionsActivity
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import app.databinding.SearchBranchAndStoresBinding
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * Searches either branches or stores, as chosen by viewModel.hasPendingChanges, and returns the pick
 * to the activity.
 */
class DeclaresActionsSearchBranchAndStoresFragment : BaseDeclaresActionsFragment() {

    /**
     * binding and viewModel must be assigned before setupSearch, which reads both.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SearchBranchAndStoresBinding.inflate(inflater, container, false)

        // Scoped to the activity, so it shares the same instance with the other declaration
        // fragments.
        viewModel = ViewModelProvider(requireActivity()).get(NewDeclarationViewModel::class.java)

        setupSearch()

        (requireActivity() as DeclaresActionsActivity).setTitle(getString(R.string.declare_actions_select_branch_and_store_title))
        (requireActivity() as DeclaresActionsActivity).onDataReady()
        return binding.root
    }

    /**
     * The cast throws ClassCastException if the host activity is not a DeclaresActionsActivity.
     */
    private fun showSelectBranchStep() =
            (requireActivity() as DeclaresActionsActivity).navigateTo(DeclaresActionsActivity.DeclarationStep.SelectBranchAndStoresStep)

    private lateinit var binding: SearchBranchAndStoresBinding

    private lateinit var viewModel: NewDeclarationViewModel

    private fun bindSearchInput() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            // A null Editable is treated as an empty query. The flag is read again on every edit,
            // so a change to hasPendingChanges switches which list is filtered.
            override fun afterTextChanged(s: Editable?) {
                val query = if (s != null) {
                    s.toString()
                } else {
                    ""
                }
                if (viewModel.hasPendingChanges) {
                    showBranches(query)
                } else {
                    showStores(query)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun initBranchesSearch() {
        // Branch-mode setup: icon, empty-state text and hint, then the list.
        binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.gray_circle))
        binding.titleText.text = getString(R.string.declare_actions_search_branches_no_results)
        binding.searchInput.hint = getString(R.string.declare_actions_search_branches_hint)
        val recyclerView = binding.recyclerView
        // An empty query matches every name, because contains("") is true, so the full branch list
        // is shown first.
        showBranches("")
        // Children without layout params get full width and wrapped height.
        recyclerView.layoutManager =
                object : LinearLayoutManager(requireContext()) {
                    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    }
                }
        // Orientation 1 is DividerItemDecoration.VERTICAL, giving a divider between rows.
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
    }

    /**
     * Store-mode counterpart of initBranchesSearch, with the same list setup.
     */
    private fun initStoresSearch() {
        binding.searchIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_store_new))
        binding.titleText.text = getString(R.string.declare_actions_search_stores_no_results)
        binding.searchInput.hint = getString(R.string.declare_actions_search_stores_hint)
        val recyclerView = binding.recyclerView
        // The empty query shows every store at first.
        showStores("")
        recyclerView.layoutManager =
                object : LinearLayoutManager(requireContext()) {
                    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                        return RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    }
                }
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))
    }

    private fun setupSearch() {
        bindSearchInput()
        if (viewModel.hasPendingChanges) {
            initBranchesSearch()
        } else {
            initStoresSearch()
        }
    }

    /**
     * contains is a case-sensitive substring test. For example, the query "ab" keeps "Tab 2" but
     * drops "AB". A new adapter replaces the previous one on each call.
     */
    private fun showBranches(query: String) {
        val finalList = arrayListOf<BranchEntryBean>()
        viewModel.branches.forEach {
            if (it.BranchName.contains(query)) {
                finalList.add(it)
            }
        }
        setEmptyVisible(finalList.isEmpty())
        binding.recyclerView.adapter = BranchAdapter(requireContext(), query, finalList, BranchSelectedListener())
    }

    private fun setEmptyVisible(empty: Boolean) {
        // rootLayout is visible only while the filtered list is empty and gone otherwise.
        binding.rootLayout.visibility = if (empty) View.VISIBLE else View.GONE
    }

    private fun showStores(query: String) {
        val finaList = arrayListOf<StoreEntryInfo>()
        viewModel.stores.forEach {
            if (it.StoreName.contains(query)) {
                finaList.add(it)
            }
        }
        setEmptyVisible(finaList.isEmpty())
        // The query is passed to the adapter along with the filtered stores.
        binding.recyclerView.adapter = StoreAdapter(requireContext(), query, finaList, StoreSelectedListener())
    }

    inner class BranchSelectedListener : BranchAdapter.OnBranchClickListener {
        override fun onBranchSelected(branch: BranchEntryBean) {
            // Stores the branch before navigating, so the next step can read it from the shared
            // view model.
            viewModel.setSelectedBranch(branch)
            showSelectBranchStep()
        }
    }

    inner class StoreSelectedListener : StoreAdapter.OnStoreClickListener {
        override fun onStoreSelected(store: StoreEntryInfo) {
            // Same flow as branch selection, for stores.
            viewModel.setSelectedStore(store)
            showSelectBranchStep()
        }
    }
}
