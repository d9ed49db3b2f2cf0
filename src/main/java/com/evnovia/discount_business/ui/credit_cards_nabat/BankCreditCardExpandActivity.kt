package com.evnovia.discount_business.ui.credit_cards_nabat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.ProfilePermissions
import com.evnovia.discount_business.ui.views.LobbyTabsView
import com.evnovia.discount_business.ui.views.NoResultsView
import app.databinding.BankCreditCardExpandBinding
import app.databinding.BigDotTextBinding
import app.format.FormatUtils
import java.math.BigDecimal
import recycler.RecyclerSnapHelper

class BankCreditCardExpandActivity : ActionBannerTab(), CreditCardPresenter.CreditCardView {
    private lateinit var binding: BankCreditCardExpandBinding
    private val viewModel: CreditCardsNabatViewModel by viewModels()
    private lateinit var logic: CreditCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BankCreditCardExpandBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        binding.sixthRowLayout.setOnClickListener { onPrimaryButtonClick(it) }
        binding.thirdIcon.setOnClickListener { onCloseClick(it) }
        setupRecyclerView()
        addNoResultsView()
        addBoltViews()

        // Created after the views are set up, since the presenter may call back into this view
        // straight away.
        logic = CreditCardPresenter(this, this, viewModel, intent.extras, this)
        binding.fourthIcon.apply {
            setOnClickListener { onInfoClick(it) }
            // The info icon is hidden for non-standard profiles and when all cards are selected;
            // INVISIBLE keeps its slot in the header.
            visibility = if (!ProfilePermissions.isStandardProfile() || viewModel.allCardsSelected) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        logic.onPrimaryClick()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onInfoClick(view: View) {
        logic.onInfoClick()
    }

    private fun setupRecyclerView() {
        binding.itemsRecycler.apply {
            layoutManager = LinearLayoutManager(this@BankCreditCardExpandActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@BankCreditCardExpandActivity,
                    RecyclerView.VERTICAL
                )
            )
        }
        RecyclerSnapHelper().attachToRecyclerView(binding.itemsRecycler)
    }

    private fun addNoResultsView() {
        binding.footerContainer.addView(
            NoResultsView.Builder(this)
                .setImageResId(R.drawable.ic_no_holder_box)
                .setNoResultText(R.string.no_charges2).build()
        )
        // The empty-results view starts hidden; showEmptyState and showRecyclerList toggle it
        // against the list.
        binding.footerContainer.visibility = View.INVISIBLE
    }

    private fun addBoltViews() {
        // Adds five legend rows, indexes 1 through 5; the range end is exclusive.
        for (index in 1 until 6) {
            val boltBinding = BigDotTextBinding.inflate(layoutInflater, null, false)
                .apply { valueText.text = resources.getString(getBoltLabelRes(index)) }
            binding.detailsInclude.legendLayout.addView(boltBinding.root)
        }
    }

    /**
     * Indexes outside 1..5 give 0, which getString would reject, so callers keep to that range.
     */
    private fun getBoltLabelRes(num: Int): Int = when (num) {
        1 -> R.string.bolt1
        2 -> R.string.bolt2
        3 -> R.string.bolt3
        4 -> R.string.bolt4
        5 -> R.string.bolt5
        else -> 0
    }

    override fun showEmptyState() {
        binding.itemsRecycler.visibility = View.INVISIBLE
        binding.footerContainer.visibility = View.VISIBLE
    }

    override fun showBanner() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideBadge() {
        binding.fourthIcon.visibility = View.GONE
    }

    override fun setProgressVisibility(visible: Int) {
        binding.separatorView.visibility = visible
    }

    override fun hideDebitDetails() {
        binding.detailsInclude.apply {
            footerText.visibility = View.GONE
            subtitleText.visibility = View.GONE
            separatorTwo.visibility = View.GONE
        }
    }

    override fun setIconResource(iconRes: Int) {
        // A resource id of 0 means no icon; the view stays laid out but invisible so neighbours do
        // not shift.
        if (iconRes == 0) {
            binding.fifthIcon.visibility = View.INVISIBLE
        } else {
            binding.fifthIcon.run {
                setImageResource(iconRes)
                visibility = View.VISIBLE
            }
        }
    }

    override fun setHistoryAdapter(adapter: HistoricDebitsAdapter) {
        binding.itemsRecycler.adapter = adapter
    }

    override fun setSubtitle(subtitle: String?) {
        binding.fifthAmountText.text = subtitle
    }

    override fun setFooterText(text: String?) {
        // Null or empty text hides the footer title while keeping its space.
        if (text.isNullOrEmpty()) {
            binding.fourthTitleText.visibility = View.INVISIBLE
        } else {
            binding.fourthTitleText.run {
                this.text = text
                visibility = View.VISIBLE
            }
        }
    }

    override fun setDividerVisibility(visibility: Int) {
        binding.seventhIcon.setVisibility(visibility)
    }

    override fun hideSubtitle() {
        binding.fifthAmountText.visibility = View.GONE
    }

    override fun hideFeeRow() {
        binding.detailsInclude.summaryLayout.visibility = View.GONE
    }

    override fun showBackButton() {
        binding.sixthTitleText.text = resources.getString(R.string.back)
        binding.sixthTitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.sixthRowLayout.background = ContextCompat.getDrawable(this, R.drawable.white_border)
    }

    override fun setLimitText(text: String?) {
        binding.fifthTitleText.text = text
    }

    override fun setupCurrencyRows() {
        binding.detailsInclude.apply {
            extraInclude.titleText.setCurrency("ILS")
            summaryInclude.titleText.setCurrency("ILS")
            detailInclude.titleText.setCurrency("ILS")
            actionInclude.titleText.setCurrency("ILS")

            extraInclude.extraText.visibility = View.INVISIBLE
            summaryInclude.extraText.visibility = View.INVISIBLE
            detailInclude.extraText.visibility = View.INVISIBLE
            actionInclude.extraText.visibility = View.INVISIBLE
        }
    }

    override fun showBadge() {
        binding.fourthIcon.visibility = View.VISIBLE
    }

    override fun hideDivider() {
        binding.fourthAmountText.visibility = View.GONE
    }

    override fun showChart(chartBars: ArrayList<ChartBar>) {
        binding.detailsInclude.cardChart.setChartBars(chartBars)
    }

    override fun hideCardFrame() {
        binding.detailsInclude.toolbarInclude.root.visibility = View.GONE
    }

    override fun showMoreInfo() {
        binding.sixthTitleText.text = resources.getString(R.string.more_info)
        // selectedIndex is used as a colour resource id; when null the title keeps its current
        // colour.
        viewModel.getSelectedIndexValue()?.let {
            binding.sixthTitleText.setTextColor(ContextCompat.getColor(this, it))
        }
        binding.sixthRowLayout.background = ContextCompat.getDrawable(this, R.drawable.visa_border)
        // Swaps the lobby tabs out for the extra info frame; crossFadeToExtraInfo does the
        // reverse.
        binding.detailsInclude.root.crossFade(binding.loadingContainer)
    }

    override fun setStatusText(text: String?) {
        binding.fifthSubtitleText.text = text
    }

    override fun setControllerView(controllerView: LobbyTabsView) {
        // Clears the container first so repeated calls hold one controller view only.
        binding.loadingContainer.removeAllViews()
        binding.loadingContainer.addView(controllerView)
    }

    override fun showCardFrame(cardNumber: String?, balance: String?, cardFrame: BigDecimal?) {
        binding.detailsInclude.toolbarInclude.apply {
            balanceRow.visibility = View.GONE
            utilizationRow.visibility = View.GONE
            utilizationView.setUtilizationVisibility(View.GONE)
            titleText.text = resources.getString(R.string.card_frame)
            // The card number goes through trimZeroCents before display.
            cardNumberText.text = FormatUtils.setDecimalsWithTrim(cardNumber)
            cardFrameButton.setOnClickListener { logic.onCardFrameClick() }
            // Balance and utilization are set only when given; null leaves the previous values on
            // the view.
            if (balance != null) {
                utilizationView.setBalance(balance)
            }
            if (cardFrame != null) {
                utilizationView.setUtilization(cardFrame.toString())
            }
        }
    }

    override fun setMessage(message: String) {
        binding.detailsInclude.subtitleText.text = message
    }

    override fun setButtonTextColor(@ColorRes colorInt: Int?) {
        if (colorInt != null) {
            binding.sixthTitleText.setTextColor(ContextCompat.getColor(this, colorInt))
        }
    }

    override fun hideSummaryRow() {
        binding.detailsInclude.chartContainer.visibility = View.GONE
    }

    override fun setInterestsText(interestsVal: String) {
        binding.detailsInclude.firstCaption.text = interestsVal
    }

    override fun setLabelText(label: String?) {
        binding.sixthAmountText.text = label
    }

    override fun crossFadeToExtraInfo() {
        binding.loadingContainer.crossFade(binding.detailsInclude.root)
    }

    override fun setCardNumber(cardNumber: String?) {
        binding.secondAmountText.text = cardNumber
    }

    override fun setDates(openDate: String, closeDate: String) {
        binding.detailsInclude.apply {
            extraInclude.valueText.text = openDate
            summaryInclude.valueText.text = closeDate
            detailInclude.valueText.text = resources.getString(R.string.gained)
            actionInclude.valueText.text = resources.getString(R.string.used)
        }
    }

    override fun setCardImages(resCard: Int, res: Int, cardType: String) {
        binding.sixthIcon.setImageResource(resCard)
        binding.sixthIcon.contentDescription = cardType
        binding.eighthIcon.setImageResource(res)
    }

    override fun setBalanceText(text: String?) {
        binding.thirdTitleText.text = text
    }

    override fun setHeaderTitle(title: String) {
        binding.detailsInclude.titleText.text = title
    }

    override fun setTopText(text: String?) {
        binding.firstAmountText.text = text
    }

    override fun setBottomText(text: String?) {
        binding.thirdAmountText.text = text
    }

    /**
     * Hides the chart, caption, detail and debit rows of the extra info frame in one call.
     */
    override fun hideAllRows() {
        hideSummaryRow()
        hideSecondaryRows()
        hideDetailRows()
        hideDebitDetails()
    }

    override fun showCardDetails() {
        binding.apply {
            thirdRowLayout.visibility = View.GONE
            firstRowLayout.visibility = View.VISIBLE
            secondRowLayout.visibility = View.VISIBLE
            // Called after firstRowLayout is made visible so its measured height reflects the
            // shown row when the listener fires.
            observeLayout()
            footerShadowLayout.visibility = View.VISIBLE
            shadowRootLayout.visibility = View.VISIBLE
        }
    }

    override fun setHeaderBackground(@DrawableRes resId: Int?) {
        // A null resource leaves the header and shadows untouched; otherwise the shadows are
        // hidden since the header draws its own background.
        if (resId != null) {
            binding.apply {
                thirdRowLayout.setBackgroundResource(resId)
                footerShadowLayout.visibility = View.GONE
                shadowRootLayout.visibility = View.GONE
            }
        }
    }

    override fun setNoteText(text: String?) {
        binding.fourthAmountText.text = text
    }

    override fun loadWebPage(url: String, variables: String?) {
        WebView(this).run {
            // Replaces the whole activity layout with the WebView; bindings still point at views
            // that are no longer on screen.
            setContentView(this)
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            webViewClient = WebViewClient()
            // With variables, the page is requested by POST with them as the body bytes in the
            // platform default charset; without them, a plain GET is used.
            variables?.let {
                postUrl(url, it.toByteArray())
            } ?: loadUrl(url)
        }
    }

    private fun hideSecondaryRows() {
        binding.detailsInclude.apply {
            thirdCaption.visibility = View.GONE
            secondCaption.visibility = View.GONE
            firstCaption.visibility = View.GONE
        }
    }

    private fun hideDetailRows() {
        binding.detailsInclude.apply {
            valueText.visibility = View.GONE
            labelText.visibility = View.GONE
            separatorOne.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 5555 with RESULT_OK reaches the presenter; cancels and other requests
        // are ignored.
        if (requestCode == 5555)
            if (resultCode == Activity.RESULT_OK) {
                logic.onActivityResultOk()
            }
    }

    private fun observeLayout() {
        binding.firstRowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The first global layout after the rows turn visible gives the measured height;
                // each shadow is sized from it, e.g. a 100px row gives a 119px footer shadow and a
                // 109px root shadow.
                binding.firstRowLayout.measuredHeight.let {
                    binding.footerShadowLayout.layoutParams.height = it + 19
                    binding.shadowRootLayout.layoutParams.height = it + 9
                }
                // Removing the listener after the first pass keeps later layouts from resizing the
                // shadows again; the height is read only once.
                binding.firstRowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    override fun setAmountDetails(
        amountTitle: String,
        amount: String,
        dateTitle: String,
        data: String?,
        actionText: String?,
        tempAmount: String?,
        tempAmountUse: String?
    ) {
        binding.detailsInclude.apply {
            thirdHeader.titleText.text = amountTitle
            thirdHeader.valueText.text = amount
            fourthHeader.titleText.text = dateTitle
            fourthHeader.valueText.text = data
            // The temporary frame row is shown only for a non-empty amount other than the literal
            // "0"; "0.00" still counts as a value and shows the row. The row is never hidden here,
            // so an earlier call's visibility stays.
            if (!tempAmount.isNullOrEmpty() && tempAmount != "0") {
                firstHeader.root.visibility = View.VISIBLE
                firstHeader.valueText.text = tempAmount
                firstHeader.titleText.text = getString(R.string.limitedDebitCardFrame)
            }
            // Same rule as the temporary frame row: empty, null or "0" leaves the row as it was.
            if (!tempAmountUse.isNullOrEmpty() && tempAmountUse != "0") {
                secondHeader.root.visibility = View.VISIBLE
                secondHeader.valueText.text = tempAmountUse
                secondHeader.titleText.text = getString(R.string.limitedDebitCardUse)
            }
            this.actionText.text = actionText
        }
    }

    override fun setDate(date: String?) {
        binding.secondSubtitleText.text = date
    }

    override fun setSubheading(text: String?) {
        binding.detailsInclude.labelText.text = text
    }

    override fun setRowLabels(
        label: String?,
        second: String?,
        third: String?,
        fourth: String?
    ) {
        binding.detailsInclude.apply {
            extraInclude.titleText.text = label
            summaryInclude.titleText.text = second
            // The colour comes from R.color.trout despite the variable name.
            val blue = ContextCompat.getColor(this@BankCreditCardExpandActivity, R.color.trout)
            detailInclude.titleText.setTextColor(blue)
            detailInclude.extraText.setTextColor(blue)
            actionInclude.titleText.setTextColor(blue)
            actionInclude.extraText.setTextColor(blue)
            detailInclude.titleText.text = third
            actionInclude.titleText.text = fourth
        }
    }

    override fun hideLabel() {
        binding.sixthAmountText.visibility = View.GONE
    }

    override fun setAccountName(hometext: String?) {
        binding.secondTitleText.text = hometext
        // The account name is appended to the accessibility description of the primary button row.
        binding.sixthRowLayout.contentDescription = getString(R.string.card_info_acc) + " $hometext"
    }

    override fun hideBanner() {
        binding.loadingView.visibility = View.GONE
    }

    override fun openUrl(url: String?) {
        // Uri.parse on a null url throws, so callers pass a non-null url.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun setTransactionsAdapter(adapter: CardDebitsAdapter) {
        binding.itemsRecycler.adapter = adapter
    }

    override fun showRecyclerList() {
        binding.itemsRecycler.visibility = View.VISIBLE
        binding.footerContainer.visibility = View.INVISIBLE
    }

    inner class FadeInEndListener(private val inside: View) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            inside.visibility = View.VISIBLE
        }
    }

    inner class FadeOutEndListener(private val outsie: View) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            outsie.visibility = View.INVISIBLE
        }
    }

    /**
     * Fades this view out while insideView fades in; each listener sets the final visibility only
     * when its animation ends, so both views stay drawn during the transition.
     */
    private fun View.crossFade(insideView: View) {
        val fadeIn = AnimationUtils.loadAnimation(this@BankCreditCardExpandActivity, R.anim.fade_in)
        fadeIn.setAnimationListener(FadeInEndListener(insideView))
        val fadeOut = AnimationUtils.loadAnimation(this@BankCreditCardExpandActivity, R.anim.fade_out)
        fadeOut.setAnimationListener(FadeOutEndListener(this))

        // Both animations start together, so the two views overlap for the length of the fade.
        this.startAnimation(fadeOut)
        insideView.startAnimation(fadeIn)
    }

}
