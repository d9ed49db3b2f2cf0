/*
 * Shows a summary card above a list of checks or coupons, passes user actions to a
 * ChecksCouponsPresenter and relays the presenter's requests to the hosting activity through
 * ChecksCouponsListener. The presenter is created in onViewCreated, after the list is set up, so
 * calls that reach logic earlier throw because the lateinit property is not yet set. A one-time
 * global layout listener records the bottom frame's starting height, and the scroll listener uses
 * it to shrink that frame and collapse the summary card as the list scrolls. Once permission is
 * granted, the summary card and the list are drawn to bitmaps, stacked and saved to the media
 * store.
 */
package com.evnovia.discount_business.ui.declaresActions.newDeclaration.checks_coupons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChecksCouponsSummaryBinding
import app.format.FormatUtils
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.declaresActions.newDeclaration.NewDeclarationViewModel
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.utils.AccessibilityHelper
import recycler.RecyclerSnapHelper
import wizard.BitmapUtils
import java.math.BigDecimal

class ChecksCouponsFragment : Fragment(), ChecksCouponsPresenter.ChecksCouponsView {
    // presenter
    private lateinit var logic: ChecksCouponsPresenter

    private val viewModel: NewDeclarationViewModel by activityViewModels()

    private lateinit var binding: ChecksCouponsSummaryBinding
    private var listener: ChecksCouponsListener? = null
    /**
     * Starting height of frameBottom in pixels, set once by LayoutListener; while it is still 0,
     * ScrollListener ignores every scroll.
     */
    private var maxHeight = 0

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        val llm = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = llm
        val snapHelper = RecyclerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(ScrollListener())
        // Fires on the first layout pass, before any scrolling has shrunk the frame, so the height
        // it records is the full one.
        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val ctx = activity
        // Checks the host activity rather than the context argument; if the activity does not
        // implement the interface, every listener?. call below does nothing.
        if (ctx is ChecksCouponsListener) {
            listener = ctx
        } else {
            listener = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ChecksCouponsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label stays hidden until showSuccessMessage fills it and shows it.
        binding.summaryCard.binding.labelText.visibility = View.GONE

        binding.summaryCard.binding.shadowLayout.setOnClickListener { onCloseClick(it) }

        setupRecyclerView()
        // Created last, so the RecyclerView already has its layout manager and listeners before
        // the presenter can set an adapter through showSelectionDialog.
        logic = ChecksCouponsPresenter(requireActivity(), this, viewModel, this)
    }

    /**
     * Reads the text on screen, so it returns whatever showSummary or showTotalAmount last wrote.
     */
    override fun getAmountText(): String {
        return binding.summaryCard.binding.totalAmountText.text.toString()
    }

    override fun showProgress() {
        listener?.onAddNewItem()
    }

    override fun refreshSummary() {
        listener?.onRemoveItem()
    }

    override fun onPermissionGranted() {
        // The saved image stacks the summary card above the list capture, using
        // BitmapUtils.combineBitmaps.
        val headerBackground = BitmapUtils.captureView(binding.summaryCard)
        val listBackground = captureListBitmap()
        val summary = BitmapUtils.combineBitmaps(headerBackground, listBackground)

        MediaStore.Images.Media.insertImage(requireActivity().contentResolver, summary, "Harborline", "Declaration")
        Toast.makeText(activity, getString(R.string.screen_shot_take), Toast.LENGTH_LONG).show()
        // captureListBitmap re-measured the list with an unbounded height, so a new layout pass is
        // requested to restore its on-screen size.
        binding.bottomLayout.invalidate()
        binding.bottomLayout.requestLayout()
    }

    override fun showSummary(title: String, totalAmount: BigDecimal, accountNumber: String) {
        binding.summaryCard.binding.footerText.text = title
        binding.summaryCard.binding.titleText.text = accountNumber
        binding.summaryCard.binding.titleText.contentDescription = getString(R.string.declaration_account_text, accountNumber)
        binding.summaryCard.binding.totalAmountText.text = FormatUtils.formatUpToTwoDecimals(totalAmount)
    }

    override fun showTotalAmount(totalAmount: String) {
        binding.summaryCard.binding.totalAmountText.text = totalAmount
    }

    override fun showSuccessMessage(text: String) {
        binding.detailsContainer.visibility = View.VISIBLE
        binding.summaryCard.binding.shadowLayout.visibility = View.GONE
        binding.summaryCard.binding.labelText.text = text
        binding.summaryCard.binding.labelText.visibility = View.VISIBLE
        binding.summaryCard.binding.labelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.trout))
        binding.summaryCard.visibility = View.VISIBLE
        binding.topLayout.visibility = View.VISIBLE
        binding.headerCard.setOnClickListener { onSaveClick(it) }
        binding.footerCard.setOnClickListener { onRetryClick(it) }
        if (AccessibilityHelper.isAccessibilityEnabled(activity)) {
            // Posted on the card after it was made visible above; the focus event is sent 300 ms
            // later.
            binding.summaryCard.postDelayed({ announceAccessibility(binding) }, 300)
        }
        // Returns the list to the top; RecyclerView reports that layout with a dy of 0, which
        // ScrollListener accepts, bringing the header back toward full height.
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Public entry point for outside code; it must run after onViewCreated, or logic is not yet
     * set.
     */
    fun submitCouponCode(couponCode: String) {
        logic.onAmountEntered(couponCode)
    }

    override fun showMainScreen() {
        listener?.onAddClicked()
    }

    override fun getSelectionDialog(): ChecksCouponsSummaryAdapter {
        // Must follow showSelectionDialog; a null adapter or one of another type makes this cast
        // throw.
        return binding.recyclerView.adapter as ChecksCouponsSummaryAdapter
    }

    override fun finish() {
        listener?.onFinish()
    }

    override fun showPermissionDenied(messageRes: Int) {
        // The popup has only a confirm button, and the message comes from the resource id the
        // presenter passes in.
        GenericPopupFragment.PopupBuilder(context)
                .setRightButton(getString(R.string.confirm))
                .setMessageRes(messageRes)
                .build()
                .showDialog(requireActivity().supportFragmentManager)
    }

    override fun showSelectionDialog(adapter: ChecksCouponsSummaryAdapter) {
        binding.recyclerView.adapter = adapter
    }

    override fun setAmountInput(inputType: Int, hint: String?, filters: Array<out InputFilter?>?) {
        // No TextWatcher is passed, only the input type, the hint and the filters.
        listener?.onItemEdited(inputType, null, hint, filters)
    }

    override fun hideProgress() {
        listener?.onCancel()
    }

    // Shrinks the header as the list is scrolled
    inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Last dy seen. The header updates only when dy has the same sign as before or is 0:
         * previousDy 5 and dy -3 give -15 and are skipped, then dy -4 gives 12 and updates.
         */
        private var previousDy = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (maxHeight <= 0) return
            val minHeight = resources.getDimensionPixelSize(R.dimen.declares_action_summery_check_min_height)
            val heightDiff = maxHeight - minHeight
            if (previousDy * dy > 0 || dy == 0) {
                var offset = recyclerView.computeVerticalScrollOffset()
                if (offset < 0) {
                    offset = 0
                }

                // Clamps the offset to the range 0 to heightDiff: with maxHeight 600 and minHeight
                // 200, heightDiff is 400, so an offset of 550 becomes 400 and the frame stops at
                // 200.
                animateHeader(if (offset <= heightDiff) offset else heightDiff)
            }

            previousDy = dy
        }
    }

    private inner class LayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself so that later layouts, including those caused by animateHeader, never
            // overwrite maxHeight.
            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            maxHeight = binding.frameBottom.height
        }
    }

    private fun animateHeader(offset: Int) {
        val minHeight = resources.getDimensionPixelSize(R.dimen.declares_action_summery_check_min_height)
        val heightDiff = maxHeight - minHeight
        // Same as offset divided by heightDiff: offset 100 and heightDiff 400 give 1 - 300/400 =
        // 0.25, so the frame becomes 500 px tall and the card is a quarter collapsed.
        val percent = 1 - (heightDiff - offset).toFloat() / heightDiff
        val layoutParams = binding.frameBottom.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = maxHeight - offset
        binding.frameBottom.layoutParams = layoutParams
        val iconTopMargin = resources.getDimensionPixelSize(R.dimen.declares_action_summery_margin_check_top).toFloat()
        Log.d("percent", "percent: $percent")
        binding.summaryCard.animateCollapse(percent)
        val iconLayoutParams = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
        // The icon's top margin grows from 0 at full height to the whole dimension value when
        // fully collapsed.
        iconLayoutParams.setMargins(iconLayoutParams.leftMargin, (iconTopMargin * percent).toInt(), iconLayoutParams.rightMargin, iconLayoutParams.bottomMargin)
        binding.cardView.layoutParams = iconLayoutParams
    }

    private fun captureListBitmap(): Bitmap {
        val list = binding.recyclerView
        // Requests the first item so the capture starts from the top of the list.
        list.scrollToPosition(0)

        // Exact current width with an unspecified height, so the bitmap height is whatever height
        // the list asks for rather than its visible height.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val returnedBitmap = Bitmap.createBitmap(binding.bottomLayout.width, list.measuredHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(returnedBitmap)
        // Fills with white first, so see-through parts of the list come out white in the saved
        // image.
        c.drawColor(Color.WHITE)
        list.draw(c)
        return returnedBitmap
    }

    /**
     * Tapping the summary card's shadow layout tells the presenter to submit.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") v: View) {
        logic.onSubmitClick()
    }

    /**
     * Wired to the header card only in showSuccessMessage; asks the presenter for onAddNewItem.
     */
    private fun onSaveClick(@Suppress("UNUSED_PARAMETER") v: View) {
        logic.onAddNewItem()
    }

    /**
     * Wired to the footer card only in showSuccessMessage; sends the presenter back.
     */
    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") v: View) {
        logic.onBackClick()
    }

    private fun announceAccessibility(kb: ChecksCouponsSummaryBinding) {
        // Moves accessibility focus to the summary card's root so it is read aloud.
        kb.summaryCard.binding.rootLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Implemented by the host activity; each method is called from one view callback: showProgress
     * calls onAddNewItem, refreshSummary calls onRemoveItem, showMainScreen calls onAddClicked,
     * setAmountInput calls onItemEdited, finish calls onFinish and hideProgress calls onCancel.
     */
    interface ChecksCouponsListener {
        fun onAddNewItem()
        fun onRemoveItem()
        fun onAddClicked()
        fun onItemEdited(inputType: Int, newTextWatcher: TextWatcher?, hint: String?, filters: Array<out InputFilter?>?)
        fun onFinish()
        fun onCancel()
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            // Takes no arguments and sets no argument bundle; all data comes from the
            // activity-scoped NewDeclarationViewModel.
            return ChecksCouponsFragment()
        }
    }
}
