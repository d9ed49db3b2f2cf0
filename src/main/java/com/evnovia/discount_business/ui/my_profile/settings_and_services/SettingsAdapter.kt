/*
 * Shows a list of menu actions as tappable text rows and reports the tapped action to the given
 * listener. Rows read the list by position and never change it, and each row's label is looked up
 * from the action's displayName string resource through the supplied context.
 */
package com.evnovia.discount_business.ui.my_profile.settings_and_services

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SettingsServicesLinkItemBinding
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction

class SettingsAdapter(
    private val context: Context, private val list: ArrayList<MenuAction>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(action: MenuAction)
    }

    inner class ViewHolder(val binding: SettingsServicesLinkItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currAction = list[position]

        // displayName is used as a string resource id, so getString fails if it is not a valid
        // resource.
        holder.binding.linkText.text = context.getString(currAction.displayName)

        // The listener is set again on every bind, so a recycled row always reports the action it
        // shows now.
        holder.binding.root.setOnClickListener {
            listener.onItemClick(currAction)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the root's layout params come from the layout manager's
        // defaults.
        val binding = SettingsServicesLinkItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }
}
