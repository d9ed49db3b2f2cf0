/*
 * A side tab banner that shows one banner's title, text, optional extended info and optional link,
 * and slides horizontally between a closed position and an open one. Taps and horizontal swipes on
 * the full layout, and the close button, go through dismiss, which collapses the details if needed
 * and then posts ToggleTabTask to run toggleTab. toggleTab animates the slide, the overlay colour
 * and the background transitions together, tells the listener, and flips tabOpen. isDismissing
 * blocks further dismiss calls until that animation ends. For subject banners, view, reject,
 * accept and close contacts are sent through RtmEventSender; link and accept clicks go to the
 * banner manager, which answers through BannerClickListener.
 */
package com.evnovia.discount_business.ui.banners

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import app.account.RtmParams
import app.databinding.TabBannerLayoutBinding
import app.format.FormatUtils

import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BannersData
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.BannerManager
import com.evnovia.discount_business.ui.WebViewActivity
import com.evnovia.discount_business.ui.login.BannerManager as RtmEventSender
import com.evnovia.discount_business.utils.AccessibilityHelper
import com.evnovia.discount_business.utils.StatusBarHelper

import tracing.ClickTracer

import kotlin.math.roundToInt

class TabBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding: TabBannerLayoutBinding = TabBannerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Flipped at the end of toggleTab right after the animation starts, so while an animation runs
     * it already holds the target state.
     */
    private var tabOpen: Boolean = false
    private var detailsExpanded: Boolean = false

    /**
     * Set on ACTION_DOWN and compared with the ACTION_UP position to detect a horizontal swipe.
     */
    private var touchDownX: Float = 0.toFloat()
    private var touchX: Float = 0.toFloat()

    /**
     * toggleTab and BannerClickListener call this without a check, so it must be assigned before
     * the first toggle or banner action.
     */
    lateinit var listener: BannerCallback
    /**
     * Null until setBanner; while null, tracking, accept and link actions do nothing.
     */
    private var banner: BannersData.BannerEntity? = null

    private var accessibilityClosed = true

    /**
     * Set by dismiss and cleared only in the toggle animation's onAnimationEnd, so a dismiss that
     * arrives while a toggle is pending or running is ignored.
     */
    private var isDismissing : Boolean = false

    init {

        // Returns false, so the layout's own touch handling and its click listener still run after
        // a swipe; the swipe's dismiss sets isDismissing first, so the click then skips tracking
        // and its dismiss is ignored.
        binding.fullLayout.setOnTouchListener(View.OnTouchListener { v, event ->
            onTouch(
                v,
                event
            )
        })

        // Each handler runs between ClickTracer enter and exit; the finally block makes sure exit
        // runs even if the handler throws.
        binding.fullLayout.setOnClickListener({ ClickTracer.onClickEnter(it); try { handleViewClick(it) } finally { ClickTracer.onClickExit() } })
        binding.closeButton.setOnClickListener({ ClickTracer.onClickEnter(it); try { handleCloseClick(it) } finally { ClickTracer.onClickExit() } })
        binding.contentLayout.setOnClickListener({ ClickTracer.onClickEnter(it); try { handleAcceptClick(it) } finally { ClickTracer.onClickExit() } })
        // Passing null still leaves the view clickable, so taps on the extended info are handled
        // here and do not reach the layout behind it.
        binding.extendedInfoScroll.setOnClickListener(null)
        binding.moreInfoText.setOnClickListener({ ClickTracer.onClickEnter(it); try { handleMoreInfoClick(it) } finally { ClickTracer.onClickExit() } })
    }

    /**
     * track(!tabOpen) records "view" when the tab is about to open and "reject" when it is about
     * to close.
     */
    private fun handleViewClick(it: View) {
        if (!isDismissing) track(!tabOpen)
        dismiss()
    }

    private fun handleCloseClick(it: View) {
        onCloseClicked()
    }

    private fun handleAcceptClick(it: View) {
        acceptBanner()
    }

    private fun handleMoreInfoClick(it: View) {
        toggleDetails()
    }

    /**
     * A swipe counts only if the finger moves more than 50 px between down and up. Example: down
     * at x=100, up at x=180 gives +80, a rightward swipe, so a closed tab opens and "view" is
     * tracked. A leftward swipe closes an open tab and tracks "reject"; any other swipe is
     * ignored.
     */
    private fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownX = event.x
            MotionEvent.ACTION_UP -> {
                touchX = event.x
                if (Math.abs(touchX - touchDownX) > 50) {
                    if (touchX > touchDownX && !tabOpen) {
                        track(true)
                        dismiss()
                    } else if (touchX < touchDownX && tabOpen) {
                        track(false)
                        dismiss()
                    }
                }
            }
        }
        return false
    }

    /**
     * The direction comes from tabOpen before the flip at the end. With a content width of 600, a
     * closed tab animates from -600 to 0 and an open tab from 0 to -600.
     */
    private fun toggleTab() {
        val duration = 400L
        val translationXValue = (-binding.contentLayout.width).toFloat()

        // Slide
        var translationX = PropertyValuesHolder.ofFloat(
            ROTATION_X,
            0f,
            translationXValue
        )

        if (!tabOpen) {
            translationX = PropertyValuesHolder.ofFloat(
                ROTATION_X,
                translationXValue,
                0f
            )
        }

        val slide = ObjectAnimator
            .ofPropertyValuesHolder(binding.fullLayout, translationX).apply {
                setDuration(duration)
            }
        // The description is chosen from the state before the toggle.
        if (tabOpen) {
            accessibilityClosed = false
            binding.fullLayout.contentDescription =
                context.getString(R.string.accessibility_banner_open)
        } else {
            binding.fullLayout.contentDescription =
                context.getString(R.string.accessibility_banner_close)
        }

        // Colors
        var fromColor = ContextCompat.getColor(context, R.color.dark_grey_blue_40a)
        // Colour 0 is fully transparent, so the overlay fades in over 400 ms when the tab opens
        // and fades out when it closes.
        var toColor = 0
        if (!tabOpen) {
            fromColor = 0
            toColor = ContextCompat.getColor(context, R.color.dark_grey_blue_40a)
        }
        val colorValue = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        colorValue.setDuration(duration)
        colorValue.addUpdateListener { animator ->
            binding.overlay.setBackgroundColor(animator.animatedValue as Int)
        }

        // Background image
        (binding.fullLayout.background as TransitionDrawable).apply {
            if (tabOpen) {
                reverseTransition(duration.toInt())
            } else {
                startTransition(duration.toInt())
            }
        }
        (binding.tabLayout.background as TransitionDrawable).apply {
            if (tabOpen) {
                reverseTransition(duration.toInt())
            } else {
                startTransition(duration.toInt())
            }
        }

        // Run two animations at the same time

        val set = AnimatorSet()
        // The slide and the overlay fade run together. The end listener clears isDismissing, and
        // when accessibility is on it sends a focus event on the layout 400 ms later.
        set.play(slide).with(colorValue)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                isDismissing = false
                if (AccessibilityHelper.isAccessibilityEnabled(context)) {
                    binding.fullLayout.postDelayed({
                        // Announce the moved tab as focused
                        binding.fullLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }, 400)
                }
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        set.start()

        // The listener receives the value from before the flip, so true means the tab is closing.
        // The overlay is clickable only while the tab opens or is open.
        if (tabOpen) {
            listener.onTabStateChanged(true)
            binding.overlay.isClickable = false
        } else {
            binding.overlay.isClickable = true
            listener.onTabStateChanged(false)
        }
        tabOpen = !tabOpen
    }

    /**
     * The banner is removed from the manager before the close contact is sent and the tab is
     * dismissed. The listener is told only when a banner is set.
     */
    private fun onCloseClicked() {
        DiscountApplication.bannerManager.removeBanner(banner)
        banner?.let {
            if (DiscountApplication.bannerManager.isSubjectBanner(it)) {
                RtmEventSender.sendRtmEventBatch(context, arrayListOf(RtmParams.Contact("close", it.getOfferCode(), it.getTreatmentCode())))
            }
        }
        dismiss()
        banner?.let { listener.onBannerDismissed(it) }
    }

    private fun track(tabOpening: Boolean) {
        banner?.let {
            if (DiscountApplication.bannerManager.isSubjectBanner(it)) {
                RtmEventSender.sendRtmEventBatch(context, arrayListOf(RtmParams.Contact(if (tabOpening) "view" else "reject", it.getOfferCode(), it.getTreatmentCode())))
            }
        }
    }

    /**
     * Sends an "accept" contact for subject banners, then hands the whole-banner click to the
     * manager, which answers through BannerClickListener.
     */
    fun acceptBanner() {
        banner?.let {
            if (DiscountApplication.bannerManager.isSubjectBanner(it)) {
                RtmEventSender.sendRtmEventBatch(context, arrayListOf(RtmParams.Contact("accept", it.getOfferCode(), it.getTreatmentCode())))
            }
        }
        banner?.let {
            DiscountApplication.bannerManager.onBannerClick(context, it, BannerClickListener(), BannerManager.BannerClickType.ALL_BANNER_CLICK) }
    }

    /**
     * beginDelayedTransition must come before the visibility change so that the change is
     * animated.
     */
    private fun toggleDetails() {
        // transition
        TransitionManager.beginDelayedTransition(binding.extendedInfoScroll)
        if (detailsExpanded) {
            binding.extendedInfoScroll.visibility = View.GONE
            binding.moreInfoArrow.setImageResource(R.drawable.ic_arrow_down)
            binding.moreInfoText.text =
                context.resources.getString(R.string.more_extend_info)
        } else {
            binding.extendedInfoScroll.visibility = View.VISIBLE
            binding.moreInfoArrow.setImageResource(R.drawable.ic_arrow_up)
            binding.moreInfoText.text =
                context.resources.getString(R.string.less_extend_info)
        }

        detailsExpanded = !detailsExpanded
    }

    /**
     * After 500 ms the full layout becomes important for accessibility, so screen readers start
     * reporting it.
     */
    fun setCloseAnimationFirstTime() {
        binding.fullLayout?.postDelayed({
            binding.fullLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }, 500)
    }

    /**
     * With no extended info, the label is cleared and the arrow is made INVISIBLE, so it still
     * takes up its space in the layout.
     */
    private fun setLeftLink(banner: BannersData.BannerEntity) {
        val textfortextbanner = banner.getField_extendedinfo()
        if (FormatUtils.hasText(textfortextbanner)) {
            binding.moreInfoText.text = context.getString(R.string.more_extend_info)
            binding.moreInfoArrow.visibility = View.VISIBLE
            binding.extendedInfoText.text = textfortextbanner
        } else {
            binding.moreInfoText.text = ""
            binding.moreInfoArrow.visibility = View.INVISIBLE
        }
    }

    private fun setRightLink(banner: BannersData.BannerEntity) {
        val linktitlefortextbanner = banner.getField_linktitlefortextbanner()
        val linkfortextbanner = banner.getField_linkfortextbanner()

        // Posted, so the link is applied after the current message, such as a pending layout pass.
        binding.linkText.post { applyRightLink(banner, linktitlefortextbanner) }
    }

    /**
     * Without a valid link, the whole link area is made INVISIBLE, so it keeps its space but shows
     * nothing.
     */
    private fun applyRightLink(banner: BannersData.BannerEntity, linktitlefortextbanner: String?) {
        if (hasValidRightLink(banner)) {
            binding.linkText.text = linktitlefortextbanner
            binding.linkText.setOnClickListener({ ClickTracer.onClickEnter(it); try { handleLinkClick(it) } finally { ClickTracer.onClickExit() } })
        } else {
            binding.linkText.text = ""
            binding.linkLayout.visibility = View.INVISIBLE
        }
    }

    private fun handleLinkClick(it: View) {
        openLink()
    }

    /**
     * All three fields need text. Link type "1" also requires the link to be a page key that maps
     * to a MenuAction other than NO_ACTION; any other type passes once it has text. Example: type
     * "1" with an unknown page key gives NO_ACTION, so the result is false.
     */
    fun hasValidRightLink(banner: BannersData.BannerEntity): Boolean {
        val linktitlefortextbanner = banner.getField_linktitlefortextbanner()
        val linfortextbanner = banner.getField_linkfortextbanner()
        val linktypefortextbanner = banner.getField_linktypefortextbanner()

        return FormatUtils.hasText(linktitlefortextbanner) &&
                FormatUtils.hasText(linktypefortextbanner) &&
                FormatUtils.hasText(linfortextbanner) &&
                (linktypefortextbanner != "1" || ActionBannerTab.MenuAction.getActionByPageKey(
                    linfortextbanner
                ) != ActionBannerTab.MenuAction.NO_ACTION)
    }

    /**
     * Same contact as acceptBanner, but the manager gets LINK_BANNER_CLICK.
     */
    fun openLink() {
        banner?.let {
            if (DiscountApplication.bannerManager.isSubjectBanner(it)) {
                RtmEventSender.sendRtmEventBatch(context, arrayListOf(RtmParams.Contact("accept", it.getOfferCode(), it.getTreatmentCode())))
            }
        }
        banner?.let {
            DiscountApplication.bannerManager.onBannerClick(context, it, BannerClickListener(), BannerManager.BannerClickType.LINK_BANNER_CLICK) }
    }

    /**
     * The cap is 55% of the screen height minus the status bar. Example: a 2000 px screen with an
     * 80 px status bar gives (1920 × 0.55) = 1056. The check uses the text view's laid-out height;
     * if that is over the cap, both the scroll view and the layout are limited to it.
     */
    private fun limitContentHeight() {
        // Set banner's height so the banner content is not taller that the screen content
        val contentMaxHeight = ((resources.displayMetrics.heightPixels -
                StatusBarHelper.getStatusBarHeight()) * 0.55).roundToInt()
        binding.extendedInfoText.measure(
            View.MeasureSpec.makeMeasureSpec(binding.extendedInfoText.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(binding.extendedInfoText.height, View.MeasureSpec.UNSPECIFIED)
        )
        if (binding.extendedInfoText.height > contentMaxHeight) {
            binding.extendedInfoScroll.maxHeight = contentMaxHeight
            binding.extendedInfoLayout.layoutParams.height = contentMaxHeight
        }
    }

    /**
     * An open tab with expanded details first collapses them and waits 400 ms, so the collapse
     * plays before the slide.
     */
    fun dismiss() {
        if (!isDismissing) {
            isDismissing = true
            var delayMillis = 0L
            if (tabOpen && detailsExpanded) {
                toggleDetails()
                delayMillis = 400L
            }

            postDelayed(ToggleTabTask(), delayMillis)
        }
    }

    /**
     * Sets the title and text right away; the right link is applied on a post and the left link
     * right away.
     */
    fun setBanner(banner: BannersData.BannerEntity) {
        this.banner = banner

        binding.titleText.text = banner.getField_titlefortextbanner()
        binding.bannerText.text = banner.getField_textfortextbanner()

        setRightLink(banner)
        setLeftLink(banner)
    }

    fun getBanner(): BannersData.BannerEntity? {
        return this.banner
    }

    fun getTabOpen(): Boolean {
        return tabOpen
    }

    /**
     * Moves the full layout to vertical position y within this view.
     */
    fun setBannerY(y: Int) {
        binding.fullLayout.y = y.toFloat()
    }

    /**
     * Posted by dismiss, so toggleTab runs on the UI thread after the given delay.
     */
    inner class ToggleTabTask : Runnable {

        override fun run() {
            toggleTab()
        }
    }

    /**
     * On every layout pass, a closed tab is moved left again by the current content width, so it
     * stays hidden even if that width changes. The height cap is also applied again each time.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!tabOpen) {
            val translationXValue = (-binding.contentLayout.width).toFloat()
            binding.fullLayout.translationX = translationXValue
        }
        limitContentHeight()
    }

    /**
     * Page codes and screen actions go to the listener. External URLs open through an ACTION_VIEW
     * intent, and openInBrowser starts WebViewActivity with the URL in its "url" extra.
     */
    inner class BannerClickListener : BannerManager.BannerClickListener {

        override fun openPageCode(pageCode: String?) {
            listener.onAction(ActionBannerTab.MenuAction.getActionByPageKey(pageCode), null)
        }

        override fun openExternalUrl(url: String?) {
            ContextCompat.startActivity(context,
                Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
        }

        override fun openScreen(action: ActionBannerTab.MenuAction, extras: Bundle) {
            listener.onAction(action, extras)
        }

        override fun openInBrowser(url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            ContextCompat.startActivity(context, intent, null)
        }

    }

    /**
     * Implemented by the host, which is told about dismissals, tab state changes and navigation
     * actions.
     */
    interface BannerCallback {

        fun onBannerDismissed(banner: BannersData.BannerEntity)

        fun onTabStateChanged(tabOpen: Boolean)

        fun onAction(action: ActionBannerTab.MenuAction, extras: Bundle?)
    }

    private companion object {
        /**
         * The property name the slide animator sets through the view's setTranslationX.
         */
        const val ROTATION_X = "translationX"
    }
}
