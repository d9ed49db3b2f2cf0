/*
 * Supplies ViewPager pages, one per entry in banners, each built from a DashboardBannerBinding
 * with title, body, optional link label and icon. The root view of each page is also the key
 * object the pager hands back, which isViewFromObject, setPrimaryItem and destroyItem rely on.
 * Taps are bracketed by ClickTracer enter/exit calls and passed to the application-wide
 * bannerManager together with a ClickHandler. That handler forwards page codes and screens to the
 * OnActionListener and starts URL activities from the adapter's context. setPrimaryItem records
 * the page now shown, which getCurrentView returns.
 */
package app.banner2

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.databinding.DashboardBannerBinding
import app.format.FormatUtils
import tracing.ClickTracer
import com.bumptech.glide.Glide
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BannersData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.BannerManager
import com.evnovia.discount_business.ui.WebViewActivity

class BannerPagerAdapter(
    private val context: Context,
    private val banners: java.util.ArrayList<BannersData.BannerEntity>,
    private val listener: OnActionListener
) : PagerAdapter() {
    
    /**
     * action is whatever getActionByPageKey yields for a page code. extras is null on that path.
     */
    interface OnActionListener {
        fun onAction(action: ActionBannerTab.MenuAction?, extras: Bundle?)
    }

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private var currentView: View? = null

    fun getCurrentView(): View? = currentView

    override fun getCount(): Int = banners.size

    /**
     * instantiateItem returns the page's root view as its key, so comparing with == is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Not attached here, so the container.addView below attaches the page exactly once.
        val binding = DashboardBannerBinding.inflateWithParent(LayoutInflater.from(context), container, false)
        val banner = banners[position]
        
        binding.actionText.text = banner.field_titlefortextbanner
        binding.bodyText.text = banner.field_textfortextbanner

        bindLinkButton(banner, binding)

        val icon = banner.field_iconfortextbanner
        if (FormatUtils.hasText(icon)) {
            Glide.with(context).load(icon).into(binding.backIcon)
        }

        binding.root.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                openAllBanner(banner)
            } finally {
                ClickTracer.onClickExit()
            }
        }

        // The adapter must add the page to the container itself, and the returned root becomes the
        // page's key.
        container.addView(binding.root)
        return binding.root
    }
    
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // The cast holds because every key this adapter creates is a root view.
        currentView = obj as View
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // No per-page state is kept, so removing the view is the whole cleanup.
        container.removeView(obj as View)
    }

    /**
     * Unlike the fragment version, this has no attachment checks, because it uses the context
     * passed to the constructor.
     */
    inner class ClickHandler : BannerManager.BannerClickListener {
        override fun openPageCode(tag: String?) {
            listener.onAction(ActionBannerTab.MenuAction.getActionByPageKey(tag), null)
        }

        override fun openExternalUrl(url: String?) {
            // Any app that handles ACTION_VIEW for this URL can open it.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ContextCompat.startActivity(context, i, null)
        }

        override fun openScreen(action: ActionBannerTab.MenuAction, extras: Bundle) {
            listener.onAction(action, extras)
        }

        override fun openInBrowser(url: String?) {
            // Opens the URL inside the app's WebViewActivity, passed as the "url" extra.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * Called when the whole page is tapped.
     */
    fun openAllBanner(banner: BannersData.BannerEntity) {
        DiscountApplication.bannerManager.onBannerClick(context, banner, ClickHandler(), BannerManager.BannerClickType.ALL_BANNER_CLICK)
    }

    /**
     * Called only from the link label that bindLinkButton sets up.
     */
    fun openLinkBanner(banner: BannersData.BannerEntity) {
        DiscountApplication.bannerManager.onBannerClick(context, banner, ClickHandler(), BannerManager.BannerClickType.LINK_BANNER_CLICK)
    }

    private fun bindLinkButton(banner: BannersData.BannerEntity, binding: DashboardBannerBinding) {
        val link = banner.field_linkfortextbanner
        val linkTitle = banner.field_linktitlefortextbanner
        // Both link and title need text. If either is empty, the subtitle is blanked and
        // avatarImage goes INVISIBLE, which keeps its space so the page layout stays fixed.
        if (FormatUtils.hasText(link) && FormatUtils.hasText(linkTitle)) {
            binding.subtitleText.text = linkTitle
            binding.subtitleText.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    openLinkBanner(banner)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        } else {
            binding.subtitleText.text = ""
            binding.avatarImage.visibility = View.INVISIBLE
        }
    }
}
