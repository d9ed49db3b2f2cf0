/*
 * One keypad page of the declaration pager: it passes key presses to an AmountInputLogic and
 * implements that logic's view calls by writing to the bound views. newInstance stores position,
 * type and pattern in the arguments, which the logic's constructor reads back. The view model is
 * scoped to the activity, so all pages share one model.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.ChecksCouponsHolderBinding
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel

class PatternSelectionFragment : Fragment(), AmountInputLogic.PatternSelectionView {

    companion object Factory {
        fun newInstance(
            position: Int,
            selectedPattern: DeclarationPatternPresenter.SelectionMode,
            patternType: DeclarationPatternPresenter.DeclarationKind
        ): Fragment {
            val fragment = PatternSelectionFragment()
            val args = Bundle()
            args.putInt("pos", position)
            args.putSerializable("type", patternType)
            args.putSerializable("pattern", selectedPattern)

            fragment.setArguments(args)
            return fragment
        }
    }

    private lateinit var binding: ChecksCouponsHolderBinding
    private lateinit var logic: AmountInputLogic

    private val viewModel: NewDeclarationViewModel by activityViewModels<NewDeclarationViewModel>()

    /**
     * logic is created in onViewCreated, so a key press before then throws because the lateinit is
     * still unset.
     */
    fun onDeleteClicked() {
        logic.deleteDigit()
    }

    fun onDigitClicked(digit: String) {
        logic.addDigit(digit)
    }

    override fun setCountLabel(content: String?) {
        binding.labelText.text = content
    }

    override fun setDecimalRemoval(removeTrailling: Boolean) {
        binding.amountText.setRemoveDecimalDigits(removeTrailling)
    }

    /**
     * INVISIBLE keeps the panel's space in the layout, so showing or hiding it does not shift the
     * page.
     */
    override fun showPanel() {
        binding.valueText.visibility = View.VISIBLE
    }

    override fun getAmount(): String {
        return binding.amountText.text.toString()
    }

    override fun setAmount(amount: String) {
        binding.amountText.text = amount
    }

    override fun setTitle(title: String?) {
        binding.badgeText.text = title
    }

    override fun hidePanel() {
        binding.valueText.visibility = View.INVISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChecksCouponsHolderBinding.inflateWithParent(inflater, container, false)
        return binding.frameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flip the page horizontally
        binding.frameLayout.setRotationY(180f)
        // The logic is built only after binding exists, since its constructor at once sets title,
        // amount and panel through this view.
        logic = AmountInputLogic(requireContext(), this, viewModel)
    }
}
