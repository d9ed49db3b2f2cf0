/*
 * Shows one text banner inside a fragment. newInstance stores a BannerEntity in the arguments, and
 * onViewCreated reads it back to fill the title, body, optional link label and icon. Clicks on the
 * content area or on the link label are bracketed by ClickTracer enter/exit calls and passed to
 * the application-wide bannerManager, with a click type that tells a whole-banner click from a
 * link click. bannerManager answers through ClickHandler, which sends page codes and screens to
 * the host activity and URLs to an outside viewer or WebViewActivity. onCreateView must run before
 * onViewCreated, because it sets the binding.
 */
package app.banner2

import com.evnovia.discount_business.ui.ActionBannerTab
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.CatchUpBannerBinding
import app.format.FormatUtils
import tracing.ClickTracer
import com.bumptech.glide.Glide
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BannersData
import com.evnovia.discount_business.ui.BaseActivity
import com.evnovia.discount_business.ui.BannerManager
import com.evnovia.discount_business.ui.WebViewActivity

class BannerFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any use before that point has no binding to read.
     */
    private lateinit var binding: CatchUpBannerBinding

    companion object {
        @JvmStatic
        fun newInstance(banner: BannersData.BannerEntity): BannerFragment {
            val fragment = BannerFragment()
            val bundle = Bundle()
            // This key must match the one onViewCreated reads back.
            bundle.putParcelable("banner", banner)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = CatchUpBannerBinding.inflate(inflater, container, false)
        // inflate gets attachToParent false because the fragment manager adds the returned root to
        // the container itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val banner = arguments?.getParcelable<BannersData.BannerEntity>("banner")
        binding!!.detailText.text = banner?.field_titlefortextbanner
        binding!!.actionText.text = banner?.field_textfortextbanner
        // A click anywhere on the content area counts as a whole-banner click.
        binding!!.contentLayout.setOnClickListener {
            ClickTracer.onClickEnter(it)
            try {
                handleAllBannerClick(banner!!)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        val link = banner?.field_linkfortextbanner
        val linkTitle = banner?.field_linktitlefortextbanner
        // The link label appears only when both link and title have text. For example, a link with
        // an empty title takes the else branch, which blanks the label and hides the divider.
        if (FormatUtils.hasText(link) && FormatUtils.hasText(linkTitle)) {
            binding!!.titleText.text = linkTitle
            binding!!.titleText.setOnClickListener {
                ClickTracer.onClickEnter(it)
                try {
                    handleLinkBannerClick(banner!!)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        } else {
            binding!!.titleText.text = ""
            // INVISIBLE keeps the divider's space, so the layout does not shift when there is no
            // link.
            binding!!.divider.visibility = View.INVISIBLE
        }
        val icon = banner?.field_iconfortextbanner
        if (FormatUtils.hasText(icon)) {
            val context = context
            // context is null once the fragment is detached, so the icon load is skipped then.
            if (context != null) {
                Glide.with(context).load(icon).into(binding!!.iconImage)
            }
        }
    }

    /**
     * Declared inner so the callbacks can reach this fragment's activity and context. A new
     * instance goes to bannerManager on each click.
     */
    inner class ClickHandler : BannerManager.BannerClickListener {
        override fun openPageCode(tag: String?) {
            // The activity is null when the fragment is detached. Otherwise it is cast to
            // ActionBannerTab, so the host must be that type. The page key becomes a MenuAction
            // through getActionByPageKey and opens with no extras.
            if (activity != null) {
                (activity as ActionBannerTab)
                    .openAction(ActionBannerTab.MenuAction.getActionByPageKey(tag), null)
            }
        }

        /**
         * Hands the URL to whatever app handles ACTION_VIEW.
         */
        override fun openExternalUrl(url: String?) {
            val i = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
            val context = context
            if (context != null) {
                ContextCompat.startActivity(context, i, null)
            }
        }

        override fun openScreen(action: ActionBannerTab.MenuAction, extras: Bundle) {
            if (activity != null) {
                (activity as ActionBannerTab).openAction(action, extras)
            }
        }

        /**
         * Opens the URL inside the app's WebViewActivity, passed as the "url" extra.
         */
        override fun openInBrowser(url: String?) {
            val intent = Intent(getContext(), WebViewActivity::class.java)
            intent.putExtra("url", url)
            val context = context
            if (context != null) {
                ContextCompat.startActivity(context, intent, null)
            }
        }
    }

    /**
     * The two handlers differ only in click type. requireContext throws if the fragment is not
     * attached.
     */
    fun handleAllBannerClick(banner: BannersData.BannerEntity) {
        val bannerManager = DiscountApplication.bannerManager
        val context = requireContext()
        bannerManager.onBannerClick(context, banner, ClickHandler(), BannerManager.BannerClickType.ALL_BANNER_CLICK)
    }

    fun handleLinkBannerClick(banner: BannersData.BannerEntity) {
        val bannerManager = DiscountApplication.bannerManager
        val context = requireContext()
        bannerManager.onBannerClick(context, banner, ClickHandler(), BannerManager.BannerClickType.LINK_BANNER_CLICK)
    }

}
