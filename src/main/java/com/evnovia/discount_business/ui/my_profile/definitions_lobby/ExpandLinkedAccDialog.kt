/*
 * A bottom-sheet dialog that shows a linked account's nickname, subtitle, branch, coin,
 * old-account value and notes, and lets the user rename the account in an input field pinned above
 * the keyboard. The fragment inflates the layout, routes clicks to an IbanDefinitionsPresenter,
 * and implements that presenter's ViewListener so the presenter can push text, progress and notes
 * state back into the views. Keyboard visibility drives the sheet: a shown keyboard swaps in the
 * editor and expands the sheet, and a hidden keyboard collapses it and tells the presenter. The
 * presenter is built only after the views are wired.
 */
package com.evnovia.discount_business.ui.my_profile.definitions_lobby

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import app.databinding.ExpandLinkedAccountBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.KeyboardVisibilityListener
import com.evnovia.discount_business.ui.my_profile.ExpandLinkedAccViewModel
import com.evnovia.discount_business.utils.TextInputFilters
import tracing.ClickTracer

class ExpandLinkedAccDialog : BottomSheetDialogFragment(),
    IbanDefinitionsPresenter.ViewListener {

    /**
     * The store and factory both come from the hosting activity, so this view model outlives the
     * dialog and is the same instance any other fragment of that activity gets for this class.
     */
    private val viewModel: ExpandLinkedAccViewModel by createViewModelLazy(
        ExpandLinkedAccViewModel::class,
        ViewModelStoreSupplier(this),
        factoryProducer = ViewModelFactorySupplier(this))

    private lateinit var binding: ExpandLinkedAccountBinding

    private lateinit var logic: IbanDefinitionsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = ExpandLinkedAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The click lambdas set up just before read the lateinit logic only when clicked, which is
        // after this assignment.
        logic = IbanDefinitionsPresenter(context, this, viewModel, this)
    }

    private fun setupViews() {
        binding.apply {
            iconThree.setOnClickTracer {
                dismiss()
            }
            // If context is null these titles are set to null and show empty.
            footerCard.titleText.text = context?.resources?.getString(R.string.old_acc)
            accountCard.titleText.text = context?.resources?.getString(R.string.branch7)
            balanceCard.titleText.text = context?.resources?.getString(R.string.coin)

            actionButton.setOnClickTracer {
                logic.openNoteEditor()
            }

            iconTwo.setOnClickTracer {
                logic.onNicknameEditClicked()
            }

            iconFour.setOnClickTracer {
                logic.copyIban()
            }
        }

        setupNicknameField()
    }

    // Runs the click action between the click tracer's enter and exit calls.
    private fun View.setOnClickTracer(action: () -> Unit) {
        setOnClickListener { clickedView ->
            ClickTracer.onClickEnter(clickedView)
            // The finally keeps enter and exit paired even when the action throws.
            try {
                action()
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    private fun setupNicknameField() {
        val hint = context?.resources?.getString(R.string.what_is_the_nickname)
        binding.keyboardTop.setHint(hint, R.color.blue_grey)

        val finish = context?.resources?.getString(R.string.finish)
        binding.keyboardTop.setContinueButtonText(finish)

        // The name filter runs first, then the 15-character cap, so pasting 20 allowed characters
        // keeps only the first 15.
        binding.keyboardTop.setFilters(createNicknameFilters())
        // Mirrors each edit into the header title while typing.
        binding.keyboardTop.addTextWatcher(NicknameTextWatcher())

        // The continue button hands the current input to the presenter to save.
        binding.keyboardTop.setListener { logic.saveNickname(it) }

        val touchList = arrayListOf<View>(binding.keyboardTop)

        // Registered on the fragment's root view tree, so no keyboard tracking happens if view is
        // null here.
        KeyboardVisibilityListener(view, touchList).apply {
            setListener(KeyboardListener())
        }.also {
            view?.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }

    }

    private fun createNicknameFilters(): Array<InputFilter> {
        return arrayOf<InputFilter>(
            TextInputFilters.nameFilter(),
            InputFilter.LengthFilter(15)
        )
    }

    inner class NicknameTextWatcher : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val nickname = editable.toString()
            binding.titleText.text = nickname
        }

        override fun beforeTextChanged(
            sequence: CharSequence?, start: Int, count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    inner class KeyboardListener : KeyboardVisibilityListener.KeyboardVisibilityCallback {
        override fun onKeyboardShift(height: Int, rect: Rect?, offset: Int) {}
        override fun onKeyboardHidden(height: Int, rect: Rect?) {
            // The sheet collapses first, then the presenter decides what to show next.
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            logic.onKeyboardHidden()
        }

        override fun onKeyboardShown(height: Int, rect: Rect?) {
            showEditor()
        }
    }

    /**
     * Swaps the edit icon for the editor icon, locks dragging, and seeds the input with the title
     * currently shown.
     */
    private fun showEditor() {
        binding.iconOne.visibility = View.VISIBLE
        binding.iconTwo.visibility = View.GONE
        addSheetCallback()
        binding.keyboardTop.setKeyboardText(binding.titleText.text.toString())
        binding.keyboardTop.visibility = View.VISIBLE
        // Expands after 100 ms so the keyboard and editor layout can settle first. The task is
        // posted on the root view, so it runs on the main thread.
        binding.root.postDelayed(ShowSheetTask(), 100)
    }

    inner class ShowSheetTask : Runnable {
        override fun run() {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun addSheetCallback() {
        // The callback gets the same behavior instance so it can force the sheet back to expanded.
        getSheetBehavior()?.setBottomSheetCallback(SheetStateCallback(getSheetBehavior()!!))
    }

    private fun removeSheetCallback() {
        getSheetBehavior()?.setBottomSheetCallback(null)
    }

    private fun getSheetBehavior(): BottomSheetBehavior<FrameLayout>? {
        // design_bottom_sheet is the container the material bottom-sheet dialog puts this content
        // into, and it is absent until the dialog exists.
        val sheet = dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return null
        return BottomSheetBehavior.from(sheet)
    }

    override fun showProgress() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun showKeyboard() {
        // After 100 ms the sheet collapses, any earlier error is cleared, and the input gets focus
        // and an implicit keyboard request; once the keyboard appears, KeyboardListener expands
        // the sheet again through showEditor.
        binding.keyboardTop.editText.postDelayed({
                setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
                binding.keyboardTop.hideError()
                binding.keyboardTop.requestFocus()
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.keyboardTop.editText, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }

    /**
     * Notes replace the add-notes block, and the button becomes an edit-notes button; showAddNotes
     * reverses both.
     */
    override fun showNotes(notes: String?) {
        binding.detailTextTwo.apply {
            text = notes
            visibility = View.VISIBLE
        }
        binding.rootLayout.visibility = View.INVISIBLE
        binding.actionButton.text = context?.resources?.getString(R.string.notes_edit)
    }

    override fun hideEditButton() {
        binding.iconFour.visibility = View.GONE
    }

    override fun setLabelText(label: String?) {
        binding.labelOne.text = label
    }

    /**
     * Undoes showEditor, including removing the drag lock so the sheet can be dragged again.
     */
    override fun showContent() {
        binding.iconOne.visibility = View.INVISIBLE
        binding.iconTwo.visibility = View.VISIBLE
        removeSheetCallback()
        binding.keyboardTop.visibility = View.INVISIBLE
    }

    override fun setNicknameText(nickname: String?) {
        binding.apply { titleText.text = nickname }
    }

    override fun setSecondaryText(nickname: String?) {
        binding.apply { subtitleText.text = nickname }
    }

    /**
     * The close icon also goes through here, so the presenter is told of the cancel before the
     * sheet closes.
     */
    override fun dismiss() {
        logic.onCancel()
        super.dismiss()
    }

    override fun setCoinText(coinText: String?) {
        binding.balanceCard.amountText.text = coinText
    }

    override fun setOldAccText(oldAccText: String?) {
        binding.footerCard.amountText.text = oldAccText
    }

    override fun showAddNotes() {
        binding.detailTextTwo.visibility = View.INVISIBLE
        binding.rootLayout.visibility = View.VISIBLE
        binding.actionButton.text = context?.resources?.getString(R.string.add_notes)
    }

    // Keeps the sheet expanded when the user starts dragging it.
    inner class SheetStateCallback(private val behavior: BottomSheetBehavior<FrameLayout>)
        : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, i: Int) {
            // A drag is turned back into expanded at once, so the user cannot pull the sheet down
            // while editing.
            if (i == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(view: View, slideOffset: Float) {}
    }

    override fun hideProgress() {
        binding.loadingView.visibility = View.INVISIBLE
    }

    override fun setBranchText(branch: String?) {
        binding.accountCard.amountText.text = branch
    }

    /**
     * Does nothing when the sheet container cannot be found.
     */
    fun setSheetState(@BottomSheetBehavior.State state: Int) {
        getSheetBehavior()?.state = state
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to the presenter, and super is not called.
        logic.onActivityResult(requestCode, resultCode, data)
    }
}
