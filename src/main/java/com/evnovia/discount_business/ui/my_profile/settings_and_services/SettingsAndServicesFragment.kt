/*
 * Lists the settings-and-services actions in a vertical RecyclerView and sends a tapped action to
 * the hosting profile activity. The action list comes from a view model shared with the activity.
 * onCreateView must inflate the binding before setAdapter runs, because setAdapter reads it.
 */
package com.evnovia.discount_business.ui.my_profile.settings_and_services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsAndServicesBinding
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.my_profile.MyProfileActivity

class SettingsAndServicesFragment : Fragment(), SettingsAdapter.ItemClickListener {

    private lateinit var binding: SettingsAndServicesBinding
    /**
     * Scoped to the activity, so this fragment and MyProfileActivity use the same view model
     * instance.
     */
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()

    private fun setAdapter() {
        binding.recyclerView.apply {
            adapter = SettingsAdapter(requireContext(), viewModel.getSettingsAndServicesActions(), this@SettingsAndServicesFragment)

            // Rows are inflated without a parent and get these defaults, so each row spans the
            // full list width and wraps its own height.
            layoutManager = object :LinearLayoutManager(this@SettingsAndServicesFragment.context){
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsAndServicesBinding.inflate(inflater, container, false)
        setAdapter()
        return binding.root
    }

    /**
     * Assumes the host is MyProfileActivity, so the cast fails under any other activity. The
     * second argument to openAction is always null here.
     */
    override fun onItemClick(action: MenuAction) {
        (requireActivity() as MyProfileActivity).openAction(action, null)
    }
}
