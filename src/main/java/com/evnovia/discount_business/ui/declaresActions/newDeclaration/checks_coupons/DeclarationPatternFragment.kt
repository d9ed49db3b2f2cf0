/*
 * Presents two selectable cards for choosing how a declaration is reported, while
 * DeclarationPatternPresenter makes every decision. The presenter is created in onViewCreated,
 * after the binding exists, and its constructor calls straight back into this fragment's bind,
 * show and set methods. Either card's click goes through applyMode to the presenter's setPattern.
 * That call updates the activity-scoped NewDeclarationViewModel and then calls back to repaint the
 * highlight. firstItem is the regular-report card, and secondItem is the summary card whose icon
 * and text depend on whether the declaration is checks or coupons.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import app.databinding.DeclarationPatternSelectionBinding

class DeclarationPatternFragment : Fragment(), DeclarationPatternPresenter.ChecksCouponsView {

    /**
     * Assigned in onCreateView, so any view callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DeclarationPatternSelectionBinding

    /**
     * activityViewModels gives this fragment the same NewDeclarationViewModel instance as its host
     * activity, so the chosen pattern is still there when later steps read it.
     */
    private val viewModel by activityViewModels<NewDeclarationViewModel>()

    /**
     * Click listeners are installed while the presenter is still being constructed, but taps are
     * delivered on the main thread only after onViewCreated returns, and by then this is assigned.
     */
    private lateinit var logic: DeclarationPatternPresenter

    /**
     * Sets both backgrounds on every call, so exactly one card carries green_selection_square
     * after a switch.
     */
    override fun showMultipleSelected() = binding.secondItem.contentLayout.setBackgroundResource(R.drawable.green_selection_square).also {
        binding.firstItem.contentLayout.setBackgroundResource(R.drawable.account_chooser_layout_round_edges)
    }

    override fun showRegularSelected() = binding.secondItem.contentLayout.setBackgroundResource(R.drawable.account_chooser_layout_round_edges).also {
        binding.firstItem.contentLayout.setBackgroundResource(R.drawable.green_selection_square)
    }

    /**
     * Covers only the summary card; bindRegularReport installs the listener for the regular card.
     */
    override fun setClickListeners() = binding.secondItem.contentLayout.setOnClickListener { applyMode(DeclarationPatternPresenter.SelectionMode.Multiple) }

    /**
     * Each description joins subtitle, a newline, title and the accessibility button label. It
     * must run after the bind methods have filled those texts, which is why the presenter calls it
     * last. With a null context the label becomes the text "null".
     */
    override fun setContentDescriptions() {
        val secondContent = "${binding.secondItem.subtitleText.text}\n" +
                "${binding.secondItem.titleText.text}, ${context?.getString(R.string.accessibility_button)}"
        val firstContent = "${binding.firstItem.subtitleText.text}\n" +
                "${binding.firstItem.titleText.text}, ${context?.getString(R.string.accessibility_button)}"
        binding.secondItem.contentLayout.contentDescription = secondContent
        binding.firstItem.contentLayout.contentDescription = firstContent
    }

    /**
     * Checks variant: fills the summary card and also sets the regular card's title, which
     * bindRegularReport leaves alone.
     */
    override fun bindChecksSummary() = with(binding.secondItem) {
        iconView.setImageResource(R.drawable.ic_checks)
        subtitleText.text = context?.resources?.getString(R.string.sum_checks)
        titleText.text = context?.resources?.getString(R.string.sum_checks_subtitle)
        binding.firstItem.titleText.text = context?.resources?.getString(R.string.regular_report_checks)
    }

    override fun bindCouponsSummary() = with(binding.secondItem) {
        iconView.setImageResource(R.drawable.ic_coupons)
        subtitleText.text = context?.resources?.getString(R.string.sum_coupons)
        titleText.text = context?.resources?.getString(R.string.sum_coupons_subtitle)
        binding.firstItem.titleText.text = context?.resources?.getString(R.string.regular_report_coupons)
    }

    /**
     * Sets only icon and subtitle; the regular card's title comes from bindChecksSummary or
     * bindCouponsSummary, which the presenter calls first.
     */
    override fun bindRegularReport()  {
        binding.firstItem.iconView.setImageResource(R.drawable.ic_report)
        binding.firstItem.subtitleText.text = context?.resources?.getString(R.string.regular_report)
        binding.firstItem.contentLayout.setOnClickListener { applyMode(DeclarationPatternPresenter.SelectionMode.Regular) }
    }

    private fun applyMode(pattern: DeclarationPatternPresenter.SelectionMode) = logic.setPattern(pattern)

    companion object Factory {
        @JvmStatic
        fun newInstance(): Fragment = DeclarationPatternFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = DeclarationPatternSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireContext throws if the fragment is detached; constructing the presenter runs the
        // whole initial binding sequence at once.
        this.logic = DeclarationPatternPresenter(requireContext(), this, viewModel)
    }
}
