/*
 * Presents a full-width dialog where the user types a phone number twice and sends it for update.
 * The fragment builds the dialog itself, implements PhoneUpdateView for PhoneUpdateLogic and hands
 * submit clicks to it. The logic object is created in onCreate, but binding only exists once
 * onCreateDialog has run, so view callbacks depend on that order. The shared activity view model
 * carries the update request and its completion event. On closing, the result picks which
 * InfoScreenCallbacks screen the hosting context shows.
 */
package ui.phoneupdate

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.databinding.UpdatePhoneDialogBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.ui.views.textViews.DiscountFontEditText
import cardless.atm.InfoScreenCallbacks
import com.evnovia.discount_business.utils.AccessibilityHelper
import ui.phoneupdate.PhoneUpdateLogic.PhoneUpdateView

class PhoneUpdateDialog : DialogFragment(), PhoneUpdateView {

    /**
     * Assigned only inside buildDialog, so every view callback below needs onCreateDialog to have
     * run first.
     */
    private lateinit var binding: UpdatePhoneDialogBinding
    /**
     * Scoped to the hosting activity, so the phoneUpdatedEvent posted by the logic reaches
     * observers outside this dialog.
     */
    private val viewModel: ExpandLinkedAccViewModel by activityViewModels()
    private lateinit var logic: PhoneUpdateLogic

    private fun buildDialog(): Dialog {
        val dialog = Dialog(requireContext())
        // The title feature has to be requested before setContentView on the next lines.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = UpdatePhoneDialogBinding.inflate(requireActivity().layoutInflater, null, false)
        dialog.setContentView(binding.root)
        dialog.show()
        // Listeners are wired only after binding is inflated, since they read its views.
        bindListeners()
        return dialog
    }

    private fun bindListeners() {
        binding.phoneIcon.setOnClickListener { onCancelClicked(it) }
        binding.cardContainer.setOnClickListener { onSubmitClicked(it)}

        // Each field gets its own watcher holding that field, so an edit recolours only the field
        // being edited.
        binding.phoneInput.addTextChangedListener(PhoneTextWatcher(binding.phoneInput))
        binding.codeInput.addTextChangedListener(PhoneTextWatcher(binding.codeInput))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment serves as both the lifecycle owner scoping the update response observation
        // and the view the logic reports to.
        logic = PhoneUpdateLogic(context, this, this, viewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return buildDialog()
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog full width with a height that wraps its content, reapplied on every
        // start.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window!!.setWindowAnimations(R.style.dialog_animation_zoom)
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.INVISIBLE
    }

    /**
     * With accessibility on, the message is announced and focus moves to the phone field 600 ms
     * later.
     */
    override fun showError(message: String?) {
        binding.messageText.text = message
        binding.dialogLayout.visibility = View.VISIBLE
        if (AccessibilityHelper.isAccessibilityEnabled(requireContext())) {
            AccessibilityHelper.announce(message, requireContext())
            binding.phoneInput.postDelayed({ focusPhoneField() }, 600)
        }
    }

    /**
     * true shows terms of service and false shows important info, but only when the context
     * implements InfoScreenCallbacks; the dialog is dismissed either way.
     */
    override fun dismissWithResult(result: Boolean) {
        (context as? InfoScreenCallbacks)?.apply {
            if (result) showTermsOfService() else showImportantInfo()
        }
        hideLoading()
        dismiss()
    }

    override fun getPhone(): String {
        return binding.phoneInput.text.toString()
    }

    override fun getReEnteredPhone(): String {
        return binding.codeInput.text.toString()
    }

    override fun setPhoneValidState() {
        binding.cancelButton.setTextColor(resources.getColor(R.color.grey_blue))
        binding.flagIcon.setImageResource(R.drawable.green_dot_line)
    }

    /**
     * A null colour leaves the text colour as it is and only swaps the icon.
     */
    override fun setPhoneErrorState(color: Int?) {
        color?.let {
            binding.cancelButton.setTextColor(it)
        }
        binding.flagIcon.setImageResource(R.drawable.red_dot_line)
    }

    override fun setReEnterErrorState(color: Int?) {
        color?.let {
            binding.hintText.setTextColor(it)
        }
        binding.arrowIcon.setImageResource(R.drawable.red_dot_line)
    }

    /**
     * Cancel closes with a false result, so the host shows important info.
     */
    private fun onCancelClicked(view: View) = dismissWithResult(false)

    private fun onSubmitClicked(view: View) = logic.submit()

    private fun focusPhoneField() {
        AccessibilityHelper.performAccessibilityClick(binding.phoneInput, requireActivity())
    }

    inner class PhoneTextWatcher internal constructor(private val view: DiscountFontEditText) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            //nothing to do here.
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            //nothing to do here.
        }

        /**
         * Any edit resets the field's text colour to trout; nothing happens once the fragment has
         * no context.
         */
        override fun afterTextChanged(s: Editable?) {
            context?.let {
                val color = ContextCompat.getColor(it, R.color.trout)
                view.setTextColor(color)
            }
        }
    }
}
