/*
 * Full-screen dialog listing transfer terms from string-array resources, picked by the "type"
 * argument that newInstance stores. "F" shows the future-transfer terms and "C" shows the cyclic
 * ones under a cyclic heading. Any other or missing type shows the general, immediate and regular
 * sections. Each section is inflated as a bullet holder and appended to the container in order.
 * The DismissListener is told both when the dialog is dismissed and when it is cancelled.
 */
package com.evnovia.discount_business.ui.wizards.single_transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.BulletHolderBinding
import app.databinding.BulletsHolderBinding
import app.databinding.TransferBulletsBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R

class TermsDialogFragment : DialogFragment() {

    private lateinit var binding: TransferBulletsBinding
    /**
     * Held only in a field, not in the arguments, so a fragment recreated by the system has no
     * listener and the safe calls skip it.
     */
    private var listener: DismissListener? = null

    fun showDialog(fragmentManager: FragmentManager?) {
        fragmentManager?.let { show(it, "") }
    }

    override fun dismiss() {
        // The close icon goes through dismiss, so closing by the icon notifies the listener before
        // the dialog is removed.
        listener?.onDismissed()
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside tap cancels rather than dismisses, so the listener is notified
        // here as well.
        listener?.onDismissed()
        super.onCancel(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TransferBulletsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int = R.style.DialogFullScreenTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconImage.setOnClickListener { onCloseClick(this) }
        loadTermsForType()
    }

    /**
     * With an empty title the heading is hidden and the divider shown, then hidden again if
     * showDivider is false. addFutureTerms passes "" and false, so its divider ends INVISIBLE,
     * keeping its space but drawing no line.
     */
    private fun addTermsSection(title: String?, terms: Array<String>, showDivider: Boolean) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent; it takes its layout params when added to containerLayout at
        // the end.
        val sectionBinding = BulletsHolderBinding.inflate(inflater, null, false)

        if (FormatUtils.hasText(title)) {
            sectionBinding.bulletText.text = title
        } else {
            sectionBinding.bulletText.visibility = View.GONE
            sectionBinding.bulletDivider.visibility = View.VISIBLE
        }

        // One bullet row per string, in array order; an empty array leaves a section with only its
        // heading or divider.
        for (term in terms) {
            val bulletBinding = BulletHolderBinding.inflate(LayoutInflater.from(context), null, false)
            bulletBinding.bulletText.text = term
            sectionBinding.bulletContainer.addView(bulletBinding.root)
        }

        if (!showDivider) {
            sectionBinding.bulletDivider.visibility = View.INVISIBLE
        }

        binding.containerLayout.addView(sectionBinding.root)
    }

    private fun addCyclicTerms() {
        val terms = context?.resources?.getStringArray(R.array.transfer_terms_cyclic)
        // Only the cyclic case also fills the header text view.
        binding.bulletTextView.text = context?.resources?.getString(R.string.cyclic_transfer)
        terms?.let { addTermsSection("", it, false) }
    }

    private fun addFutureTerms() {
        val terms = context?.resources?.getStringArray(R.array.transfer_terms_future)
        terms?.let { addTermsSection("", it, false) }
    }

    private fun addAllTerms() {
        val termsGeneral = context?.resources?.getStringArray(R.array.transfer_terms)
        // The general terms come first, then the immediate and regular sections, each titled and
        // followed by a divider.
        termsGeneral?.let { addTermsSection("", it, true) }

        val termsImm = context?.resources?.getStringArray(R.array.transfer_terms_imm)
        termsImm?.let {
            val title = context?.resources?.getString(R.string.in_imm)
            addTermsSection(title, it, true)
        }

        val termsRegular = context?.resources?.getStringArray(R.array.transfer_terms_regular)
        termsRegular?.let {
            val title = context?.resources?.getString(R.string.in_regular)
            addTermsSection(title, it, true)
        }
    }

    private fun loadTermsForType() {
        // Missing arguments or a null type fall through to the full list.
        when (arguments?.getString("type")) {
            "F" -> addFutureTerms()
            "C" -> addCyclicTerms()
            else -> addAllTerms()
        }
    }

    fun interface DismissListener {
        fun onDismissed()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(transferType: String, listener: DismissListener): TermsDialogFragment {
            val dialog = TermsDialogFragment()
            val args = Bundle()
            args.putString("type", transferType)
            dialog.arguments = args
            dialog.listener = listener
            return dialog
        }

        private fun onCloseClick(fragment: TermsDialogFragment) {
            fragment.dismiss()
        }
    }
}
