/*
 * Full-screen dialog that inflates the transfer details layout and closes when its icon is tapped.
 * It holds no arguments or state beyond the binding.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.TransferDetailsBinding
import com.ideomobile.DiscountBusiness.R

class InfoDialogFragment : DialogFragment() {

	private lateinit var binding: TransferDetailsBinding

	fun showDialog(fragmentManager: FragmentManager?) {
		// A null manager means the dialog is not shown; the tag is empty.
		fragmentManager?.let { show(it, "") }
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = TransferDetailsBinding.inflateWithParent(inflater, container, false)
		return binding.root
	}

	override fun getTheme(): Int = R.style.DialogFullScreenTheme

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.iconImage.setOnClickListener { onCloseClick(this) }
	}

	companion object Factory {
		fun create(): InfoDialogFragment {
			return InfoDialogFragment()
		}

		private fun onCloseClick(fragment: InfoDialogFragment) {
			fragment.dismiss()
		}
	}
}
