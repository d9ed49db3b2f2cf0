/*
 * Hosts the check and coupon entry step: a horizontally paged set of pattern pages shown above an
 * on-screen calculator. Calculator digits and deletes go straight to the page fragment currently
 * shown. Next and finish go to CheckCouponsPresenter, which validates the entries and answers
 * through selectPage, showError and clearError. The pager is configured by the presenter through
 * setupPager, not by the fragment itself.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import app.databinding.CheckCouponsCalculationBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.BaseDeclaresActionsFragment
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.utils.AccessibilityHelper
import wizard.SlowScroller

class CheckCouponsFragment : BaseDeclaresActionsFragment(), CheckCouponsPresenter.CheckCouponsView {

	companion object {
		@JvmStatic
		fun newInstance(): Fragment = CheckCouponsFragment()
	}

	private val viewModel by activityViewModels<NewDeclarationViewModel>()
	/**
	 * Uses the hosting activity's manager; the !! throws if the fragment is not attached to an
	 * activity.
	 */
	override fun obtainFragmentManager(): FragmentManager = activity?.supportFragmentManager!!

	private lateinit var presenter: CheckCouponsPresenter
	private lateinit var binding: CheckCouponsCalculationBinding

	override fun selectPage(position: Int) {
		binding.pagerView.setCurrentItem(position, true)
	}

	override fun setupPager(adapter: PatternPagerAdapter) {
		binding.pagerView.adapter = adapter
		binding.pagerView.clipToPadding = false
		binding.pagerView.clipChildren = false
		// Mirrors the whole pager horizontally, reversing the visual direction of paging.
		binding.pagerView.rotationY = 180f
		binding.pagerView.addOnPageChangeListener(PageChangeListener())
		// With more than one page, 25dp side padding plus disabled clipping lets neighbouring
		// pages show at the edges; a single page gets the full width.
		if (adapter.count > 1) {
			val pagerPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f,
					resources.displayMetrics).toInt()
			binding.pagerView.setPadding(pagerPadding, 0, pagerPadding, 0)
		} else {
			binding.pagerView.setPadding(0, 0, 0, 0)
		}
		// Deferred until the first layout pass, when the pager and calculator have measured sizes.
		binding.pagerView.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener())

		// Swap the pager's scroller through reflection; failures are ignored
		try {
			val mScroller = ViewPager::class.java.getDeclaredField("S")
			mScroller.isAccessible = true
			val scroller = SlowScroller(context, DecelerateInterpolator())
			mScroller[binding.pagerView] = scroller
		} catch (e: NoSuchFieldException) {
		} catch (e: IllegalArgumentException) {
		} catch (e: IllegalAccessException) {
		}

	}

	/**
	 * Unchecked cast; valid only after setupPager has installed a PatternPagerAdapter, otherwise
	 * it throws.
	 */
	override fun getPagerAdapter() = binding.pagerView.adapter as PatternPagerAdapter

	/**
	 * Returns null when the adapter has no fragment at the current position, in which case
	 * calculator input for that page is dropped.
	 */
	private fun findCurrentPage(): PatternSelectionFragment? {
		return getPagerAdapter().getFragmentAt(binding.pagerView.currentItem)
	}

	override fun showError(error: String) {
		binding.titleText.text = error
		AccessibilityHelper.announce(getString(R.string.accessibility_error) + error, context)
		// Reveals buttonsLayout together with the message; clearError hides it again.
		binding.buttonsLayout.visibility = View.VISIBLE
	}

	override fun setupCalculator(finishVisibility: Int, nextButtonText: String?) {
		binding.calculatorView.apply {
			setFinishButtonVisibillity(finishVisibility)
			setNextButtonText(nextButtonText)
			setListener(CalculatorListener())
		}
	}

	override fun getCurrentPosition() = binding.pagerView.currentItem

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		// Inflate the layout for this fragment
		binding = CheckCouponsCalculationBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The confirmation is signalled before the presenter is built, whenever the view model
		// already holds coupons.
		if (viewModel.hasCoupons()) {
			viewModel.notifyConfirmation()
		}
		// Must follow onCreateView's inflation, since the presenter's init calls setupCalculator
		// and setupPager on this fragment at once.
		presenter = CheckCouponsPresenter(requireContext(), this, viewModel)
	}

	override fun clearError() {
		// INVISIBLE keeps the layout's space, so the pager does not shift as errors appear and
		// clear.
		binding.buttonsLayout.visibility = View.INVISIBLE
		binding.pagerView.currentItem
	}

	inner class PageChangeListener : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		}

		/**
		 * Any page change, whether by swipe or by selectPage, drops the previous error.
		 */
		override fun onPageSelected(position: Int) {
			clearError()
		}

		override fun onPageScrollStateChanged(state: Int) {}
	}

	private inner class LayoutReadyListener : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// Removing itself first means the height adjustment runs only once, not on every later
			// layout.
			binding.pagerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
			adjustViewHeight(binding.pagerView, binding.calculatorView)
		}
	}

	/**
	 * Bridges calculator events: next and finish go to the presenter for validation, while digits
	 * and delete go to the visible page.
	 */
	inner class CalculatorListener : CalculatorWithDotView.CalculatorListener {
		override fun onNext() {
			presenter.onNextClicked()
		}

		override fun onValueEntered(digit: String) {
			findCurrentPage()?.onDigitClicked(digit)
		}

		override fun onFinish() {
			presenter.onConfirmClicked()
		}

		override fun onRemove() {
			findCurrentPage()?.onDeleteClicked()
		}
	}
}
