package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.DefinitionsLobbyBinding
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.my_profile.MyProfileActivity

/**
 * The definitions tab of my profile: the selected company's accounts with their linked
 * foreign-currency accounts, driven by LinkedAccountsPresenter; an account opens its details
 * sheet.
 */
class DefinitionsLobby : Fragment(), LinkedAccountsPresenter.PresenterView {

    private lateinit var binding: DefinitionsLobbyBinding
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()
    lateinit var logic: LinkedAccountsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DefinitionsLobbyBinding.inflate(inflater, container, false)
        binding.definitionsList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logic = LinkedAccountsPresenter(requireActivity(), this, viewModel, viewLifecycleOwner)
    }

    override fun setAdapter(adapter: LinkedAccountsAdapter) {
        binding.definitionsList.adapter = adapter
    }

    override fun navigateTo(to: Int) {
        findNavController().navigate(to)
    }

    override fun showLoading() {
        (activity as MyProfileActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as MyProfileActivity).hideLoading()
    }
}
