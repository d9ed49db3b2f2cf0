package com.evnovia.discount_business.ui.my_profile.my_account_lobby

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
 * The my-account tab of my profile: the user's contact details, the work-flow notifications and
 * the website actions, driven by MyAccountLobbyPresenter.
 */
class MyAccountLobby : Fragment(), MyAccountLobbyPresenter.LobbyView {

    private lateinit var binding: DefinitionsLobbyBinding
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()
    lateinit var logic: MyAccountLobbyPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DefinitionsLobbyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter sets the list's adapter and starts loading as it is created, so the view
        // must exist by then.
        logic = MyAccountLobbyPresenter(requireActivity(), this, viewModel, viewLifecycleOwner)
    }

    override fun setAccountView(view: AccountLobbyAdapter) {
        binding.definitionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.definitionsList.adapter = view
    }

    override fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    override fun showLoading() {
        (activity as MyProfileActivity).showLoading()
    }

    override fun hideLoading() {
        (activity as MyProfileActivity).hideLoading()
    }
}
