/*
 * Builds a popup explaining a crypto-transfer error, with every text and link taken from the
 * activity-scoped InfoViewModel by title and falling back to string resources when that content
 * has no match. onCreateView adds rows to binding.footer in display order: six default bullets
 * (which may carry a tappable link), extra bullets 7 to 100 that only server content supplies, a
 * clarification row, and a foreign-purpose row when viewModel.ready is set. Both buttons pass
 * through ClickTracer wrappers, notify the optional listener and then remove the fragment. A
 * scroll listener swaps the icon and image depending on whether the list is at its top.
 */
package app.transfer.cryptoerror

import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.animation.FadeInAnimation
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.utils.WebViewUtil
import app.databinding.CryptoErrorPopupBinding
import app.databinding.CryptoErrorBulletsItemBinding
import app.content.Link
import tracing.ClickTracer

/**
 * The listener is not kept in the fragment's arguments: a fragment the system recreates has none,
 * and its buttons only remove it.
 */
class CryptoErrorFragment(private val listener: CryptoErrorListener? = null) : Fragment() {

    /**
     * Set in onCreateView; the inner listener classes read it, so they must not run before the
     * view exists.
     */
    lateinit var binding: CryptoErrorPopupBinding
    /**
     * Shared with the host activity, so lookups only find content if the activity's InfoViewModel
     * already holds a response; otherwise every text uses its resource fallback.
     */
    val viewModel: InfoViewModel by activityViewModels()

    interface CryptoErrorListener {
        fun onConfirm()
        fun onDismiss()
    }

    /**
     * Notifies first and then removes; for a recreated fragment the listener is null, so the tap
     * only removes the popup.
     */
    private fun onCloseClicked(view: View) {
        listener?.onDismiss()
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        requireActivity().supportFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = CryptoErrorPopupBinding.inflate(inflater, container, false)

        FadeInAnimation.apply(binding.root)

        binding.message.text =
            viewModel.findTextByTitle("TransferToCryptoAccount.Title") ?: getString(R.string.crypto_error_title)
        binding.subtitle.text =
            viewModel.findTextByTitle("TransferToCryptoAccount.SubTitle") ?: getString(R.string.crypto_error_subtitle)

        // Entries 0 to 5 back bullets 1 to 6; it is null when the fragment has no context.
        val cryptoErrorBulletsArray: Array<String>? = context?.resources?.getStringArray(R.array.crypto_error_bullets)

        // Text and link share one title per bullet; the text falls back to the array entry, but
        // the link falls back only for bullet 6, through createCryptoLinkBullet.
        for (i in 1..6) {
            val bulletHref = viewModel.findTextByTitle("TransferToCryptoAccount.Bullet$i")
                ?: cryptoErrorBulletsArray?.get(i - 1)
            val bulletLink = viewModel.findLinkByTitle("TransferToCryptoAccount.Bullet$i")
                ?: createCryptoLinkBullet(i)
            // attachToRoot true appends the row to footer at once, so inflation order is the
            // on-screen order.
            val bullet =
                DataBindingUtil.inflate<CryptoErrorBulletsItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.crypto_error_bullets_item,
                    binding.footer, true
                )
            // The anchor follows the text after one space, e.g. "Read more" (9) and "here" (4)
            // give "Read more here", with all three spans covering indices 10 to 14, exactly
            // "here".
            if (bulletHref != null && bulletLink != null && bulletLink.anchorText != null) {
                val spannable = SpannableStringBuilder(bulletHref + " " + bulletLink.anchorText)
                spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.dark_sea_green)),
                    bulletHref.length + 1,
                    bulletHref.length + (bulletLink.anchorText?.length ?: 0) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    UnderlineSpan(),
                    bulletHref.length + 1,
                    bulletHref.length + (bulletLink.anchorText?.length ?: 0) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    LinkSpan(bulletLink.href),
                    bulletHref.length + 1,
                    bulletHref.length + (bulletLink.anchorText?.length ?: 0) + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Without LinkMovementMethod the TextView ignores taps on the ClickableSpan.
                bullet.labelText.movementMethod = LinkMovementMethod.getInstance()
                bullet.labelText.text = spannable
            } else {
                // Without a usable link the row is plain text; a null text leaves the row empty.
                bullet.labelText.text = bulletHref
            }
        }

        // Bullets past the default six exist only when the server content supplies them
        for (i in 7..100) {
            // Every index is checked, so gaps are skipped: with Bullet7 missing and Bullet9
            // present, Bullet9 sits right after bullet 6. These rows never get links.
            val bulletHref = viewModel.findTextByTitle("TransferToCryptoAccount.Bullet$i")
            if (bulletHref != null) {
                val bullet =
                    DataBindingUtil.inflate<CryptoErrorBulletsItemBinding>(
                        LayoutInflater.from(context),
                        R.layout.crypto_error_bullets_item,
                        binding.footer, true
                    )
                bullet.labelText.text = bulletHref
            }
        }

        val clarificationText =
            viewModel.findTextByTitle("TransferToCryptoAccount.Clarification") ?: getString(R.string.crypto_error_clarification)
        val bullet =
            DataBindingUtil.inflate<CryptoErrorBulletsItemBinding>(
                LayoutInflater.from(context),
                R.layout.crypto_error_bullets_item,
                binding.footer, true
            )
        // The clarification always follows all bullets and is set apart by a medium font.
        bullet.labelText.setFont(R.string.rubik_medium)
        bullet.labelText.text = clarificationText

        // When ready is true the foreign-purpose row goes last; its icon is INVISIBLE rather than
        // GONE, so the text keeps the same indent as the bullets.
        if (viewModel.ready) {
            val foreignPurpose =
                viewModel.findTextByTitle("TransferToCryptoAccount.ForeignPurpose") ?: getString(R.string.crypto_error_ForeignPurpose)
            val bullet =
                DataBindingUtil.inflate<CryptoErrorBulletsItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.crypto_error_bullets_item,
                    binding.footer, true
                )
            bullet.iconImage.visibility = View.INVISIBLE
            bullet.labelText.setFont(R.string.rubik_bold)
            bullet.labelText.text = foreignPurpose
        }

        binding.title.text = viewModel.findTextByTitle("TransferToCryptoAccount.Button") ?: getString(R.string.crypto_error_button)

        // The title view closes with onDismiss, while leftIcon confirms with onConfirm.
        binding.title.setOnClickListener { handleCloseClick(it) }
        binding.leftIcon.setOnClickListener { handleConfirmClick(it) }

        // View.setOnScrollChangeListener needs API 23; on older devices the icon and image keep
        // their layout defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener(ScrollVisibilityListener())
        }

        return binding.root
    }

    /**
     * Only bullet 6 has a default link, built from the crypto_link_text and crypto_link strings;
     * any other index returns null, so its row stays plain unless content supplies a link.
     */
    private fun createCryptoLinkBullet(bulletIndex: Int): Link? {
        if (bulletIndex == 6) {
            return Link(
                getString(R.string.crypto_link_text),
                null,
                getString(R.string.crypto_link),
                null
            )
        }
        return null
    }

    // Click handling is wrapped by the click tracer's enter/exit calls
    private fun handleCloseClick(view: View) {
        // finally keeps enter and exit paired even when the handler throws.
        ClickTracer.onClickEnter(view)
        try {
            onCloseClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun handleConfirmClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            onConfirmClicked(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    /**
     * Opens its url, which may be null when the content's link has no href, in a web view titled
     * from crypto_error_wv_title.
     */
    inner class LinkSpan(private var url: String?) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebViewUtil.openUrlInWebViewForResult(requireActivity(), url, getString(R.string.crypto_error_wv_title))
        }
    }

    inner class ScrollVisibilityListener : View.OnScrollChangeListener {
        override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // At the very top the image shows and the icon hides; any scroll offset reverses the
            // two.
            if (binding.scrollView.scrollY == 0) {
                binding.icon.visibility = View.INVISIBLE
                binding.image.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.VISIBLE
                binding.image.visibility = View.INVISIBLE
            }
        }
    }
}
