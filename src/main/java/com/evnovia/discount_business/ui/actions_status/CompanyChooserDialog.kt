/*
 * Shows a dialog listing companies to pick from, and writes the picks back to the shared
 * ActionsStatusViewModel when the content area is tapped. onCreateDialog builds the dialog, fills
 * the header from the view model and creates the adapter with a CompanySelectionListener. Every
 * selection change hides the warning and rewrites the header from getSelectionSummary. On confirm
 * the adapter's state is saved first, then the dialog either shows the warning and stays open, or
 * calls confirmListener and dismisses. The view model is scoped to the activity, so the saved
 * selection is visible to the screen that opened the dialog.
 */
package com.evnovia.discount_business.ui.actions_status

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CompanyChooserDialogBinding
import com.ideomobile.DiscountBusiness.R

class CompanyChooserDialog : DialogFragment() {
    private lateinit var binding: CompanyChooserDialogBinding
    private val viewModel: ActionsStatusViewModel by activityViewModels()
    lateinit var adapter: CompanyChooserAdapter
    var confirmListener: ConfirmListener? = null


    /**
     * Consumes the back key so it never reaches the dialog's default cancel handling; any other
     * key returns false and is handled normally.
     */
    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
            return false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // requireContext will return valid Context or will throw IllegalStateException
        // if Fragment is not attached to Activity
        val contextThemeWrapper = requireContext()
        val builder = Dialog(contextThemeWrapper)
        builder.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.company_chooser_dialog, null, false
        )
        builder.setContentView(binding.root)

        builder.show()
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)
        builder.setOnKeyListener(BackKeyListener())

        binding.priceText.text = viewModel.getTabTitle(requireContext())

        // Rows that arrive without their own layout params get full width and content height,
        // instead of wrap-content in both directions.
        binding.itemList.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                return RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            }
        }
        // binding and adapter are assigned in onCreateDialog, so onConfirmClick,
        // getSelectionSummary, countSelected and the selection listener must run only after it;
        // before that they throw on the uninitialized lateinit property.
        adapter = CompanyChooserAdapter(
            requireContext(),
            viewModel.getSelectCompanyList(),
            viewModel.isAllCompanies(),
            CompanySelectionListener()
        )
        binding.itemList.adapter = adapter
        // Tapping anywhere on the content layout acts as the confirm action.
        binding.contentLayout.setOnClickListener(::onConfirmClick)

        return builder
    }

    private fun onConfirmClick(v: View) {
        // Adapter state is persisted before the check, so a rejected confirm with nothing selected
        // still leaves that empty selection stored in the view model.
        viewModel.setPersistedFlag(adapter.expanded)
        viewModel.saveSelectedCompanies(adapter.companies)
        // The warning appears only when the all-companies option is off and no company is
        // selected; the dialog then stays open until a selection change hides the warning again.
        if (viewModel.noCompaniesSelected() && !viewModel.isAllCompanies()) {
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            confirmListener?.onConfirm()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen width, with its height following the
        // content.
        dialog?.let {
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            // Not added to the back stack: dismiss removes the dialog in its own transaction, so
            // a back-stack entry would outlive it and swallow the next back press.
            fragmentTransaction.add(this, tag)
            // Once the manager has saved its state, a normal commit throws IllegalStateException,
            // so the transaction is committed allowing state loss instead; any other throwable
            // from the transaction is only logged.
            if (!manager.isStateSaved) {
                fragmentTransaction.commit()
            } else {
                fragmentTransaction.commitAllowingStateLoss()
            }
        } catch (e: Throwable) {
            Log.e("IllegalStateException", "Exception", e)
        }
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    inner class CompanySelectionListener : CompanyChooserAdapter.SelectionListener {
        override fun onSelectionChanged() {

            binding.subtitleText.visibility = View.GONE
            binding.priceText.text = getSelectionSummary()
        }

    }

    /**
     * With expanded set, the header reads as all companies regardless of checks. Otherwise 0
     * selected gives the no-selection text, 1 gives that company's identity number and name, and
     * for example 3 selected gives "3 " followed by the number_campanys string.
     */
    fun getSelectionSummary(): String {
        return if (adapter.expanded)
            getString(R.string.all_campanys)
        else
            when (countSelected()) {
                0 -> getString(R.string.no_compony_chose)
                1 -> getFirstSelectedLabel()
                else -> "${countSelected()} ${getString(R.string.number_campanys)}"
            }
    }

    /**
     * Scans in list order and stops at the first selected entry; returns an empty string when none
     * is selected.
     */
    fun getFirstSelectedLabel(): String {
        for (company in adapter.companies) {
            if (company.isSelected) {
                return company.company.companyIdentityNumber + " " + company.company.companyName
            }
        }
        return ""
    }

    fun countSelected(): Int {
        var n = 0
        for (company  in adapter.companies) {
            if (company.isSelected) {
                n++
            }
        }
        return n
    }
}
