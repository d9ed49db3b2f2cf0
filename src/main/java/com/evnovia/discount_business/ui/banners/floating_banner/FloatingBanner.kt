/*
 * Shows one text banner in a floating layout and routes taps on it. setBanner stores the banner,
 * fills in the title and body, sets a spoken description and moves focus for accessibility users.
 * A tap on the image dismisses the banner through the shared banner manager. A tap on the
 * container asks the manager to run the banner's action, and BannerActionHandler turns that action
 * into navigation through the listener or into an activity launch. listener must be set before
 * either tap happens.
 */
package com.evnovia.discount_business.ui.banners.floating_banner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.FloatingBannerBinding
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BannersData
import com.evnovia.discount_business.ui.ActionBannerTab.MenuAction
import com.evnovia.discount_business.ui.BannerManager.BannerClickListener
import com.evnovia.discount_business.ui.BannerManager.BannerClickType
import com.evnovia.discount_business.ui.WebViewActivity
import com.evnovia.discount_business.utils.AccessibilityHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tracing.ClickTracer

class FloatingBanner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs)  {
    /**
     * Null until setBanner runs; while it is null, a tap on the container does nothing.
     */
    private var currentBanner: BannersData.BannerEntity? = null
    private val binding = FloatingBannerBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var listener: BannerListener

    init {
        // The try/finally keeps ClickTracer's enter and exit calls paired even when the handler
        // throws.
        binding.bannerImage.setOnClickListener {view->
            ClickTracer.onClickEnter(view)
            try {
                this.onCloseClicked(view)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        binding.bannerContainer.setOnClickListener {view->
            ClickTracer.onClickEnter(view)
            try {
                this.onActionClicked(view)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    fun getBanner(): BannersData.BannerEntity? = currentBanner

    fun setBanner(banner: BannersData.BannerEntity) {
        currentBanner = banner

        binding.titleText.text = banner.field_titlefortextbanner
        binding.descriptionText.text = banner.field_textfortextbanner

        // Set the content description for screen readers
        binding.bannerContainer.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        binding.bannerContainer.contentDescription =
            "מוצג באנר עם ההודעה ${banner.field_titlefortextbanner}. ${banner.field_textfortextbanner}"

        requestDelayedFocus()
    }

    interface BannerListener {
        fun onDismiss()
        fun openAction(action: MenuAction, extras: Bundle?)
    }

    /**
     * Removes the banner from the manager before hiding it and notifying the listener; INVISIBLE
     * keeps the view's space in the layout.
     */
    private fun dismiss() {
        DiscountApplication.bannerManager.removeBanner(currentBanner)
        binding.bannerContainer.visibility = View.INVISIBLE
        listener.onDismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }


    private fun onActionClicked(view: View) {
        openBanner()
    }

    private fun openBanner() {
        currentBanner?.let {banner ->
            DiscountApplication.bannerManager.run {
                // When the banner has no action for a whole-banner click, tapping it simply
                // dismisses it.
                if (isActionAvailable(banner, BannerClickType.ALL_BANNER_CLICK)) {
                    onBannerClick(context, banner, BannerActionHandler(), BannerClickType.ALL_BANNER_CLICK)
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Page codes and screens go to the listener, openExternalUrl hands the URL to whatever app
     * handles ACTION_VIEW, and openInBrowser opens it inside WebViewActivity under the extra key
     * "url".
     */
    inner class BannerActionHandler : BannerClickListener {

        override fun openPageCode(url: String?) {
            listener.openAction(MenuAction.getActionByPageKey(url), null)
        }

        override fun openExternalUrl(url: String?) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ContextCompat.startActivity(context, browserIntent, null)
        }

        override fun openScreen(action: MenuAction, extras: Bundle) {
            listener.openAction(action, extras)
        }

        override fun openInBrowser(url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    // Moves focus to the banner image shortly after it is shown when accessibility is on
    private fun requestDelayedFocus() {
        binding.bannerImage.apply {
            // Casts the view's context to Activity, so the banner must be hosted in an activity.
            AccessibilityHelper.performAccessibilityClick(this, context as Activity)

            if (AccessibilityHelper.isAccessibilityEnabled(context)) {
                // The launch runs on the main dispatcher, so requestFocus happens on the UI thread
                // about 150 ms after setBanner, and only when accessibility is enabled.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(150)
                    this@apply.requestFocus()
                }
            }
        }
    }
}
