/*
 * A screen showing one bank card: header texts, card images, a legend of five labels, a chart, a
 * card-frame progress view and a scrolling list of debits. onCreate builds the layout and wires
 * the clicks, then creates a CreditCardPresenter with the view model and intent extras. The
 * presenter then drives the screen through the view callbacks this activity implements. The
 * recycler shares its space with a no-results footer: showEmptyState and showRecyclerList swap the
 * two. The details panel and loadingContainer trade places through an animated cross-fade.
 */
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

/**
 * Passive view: every overridden callback only writes text, images, colours or visibility into the
 * binding, and every user action goes back to the presenter.
 */
class BankCreditCardExpandActivity : ActionBannerTab(), CreditCardPresenter.CreditCardView {
    /**
     * Assigned at the start of onCreate; every callback reads it, so a callback arriving before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    private lateinit var expandBinding: BankCreditCardExpandBinding
    /**
     * The viewModels() delegate scopes the view model to this activity, so it is shared with the
     * presenter and kept across configuration changes.
     */
    private val viewModel: CreditCardsNabatViewModel by viewModels()
    /**
     * Click lambdas reach this field only when the user taps, which can happen only after onCreate
     * has assigned it.
     */
    private lateinit var logic: CreditCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding's root becomes
        // the whole screen until loadWebPage replaces it.
        expandBinding = BankCreditCardExpandBinding.inflate(layoutInflater, null, false)
        setContentView(expandBinding.root)
        expandBinding.sixthRowLayout.setOnClickListener { onPrimaryButtonClick(it) }
        expandBinding.thirdIcon.setOnClickListener { onCloseClick(it) }
        // The list, footer and legend are built before the presenter exists, so any early
        // presenter callback such as showEmptyState finds them ready.
        setupRecyclerView()
        addNoResultsView()
        addBoltViews()

        // The activity is passed in three argument positions, together with the shared view model
        // and the intent extras, which may be null.
        logic = CreditCardPresenter(this, this, viewModel, intent.extras, this)
        expandBinding.fourthIcon.apply {
            setOnClickListener { onInfoClick(it) }
            // The info icon is INVISIBLE, keeping its space, unless the profile is standard and
            // not all cards are selected. For example, a standard profile with allCardsSelected
            // false shows it, while either condition alone hides it.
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

    /**
     * A vertical list with a divider between rows; the snap helper attaches after the layout
     * manager is set.
     */
    private fun setupRecyclerView() {
        expandBinding.itemsRecycler.apply {
            layoutManager = LinearLayoutManager(this@BankCreditCardExpandActivity)
            addItemDecoration(
                DividerItemDecoration(
                    this@BankCreditCardExpandActivity,
                    RecyclerView.VERTICAL
                )
            )
        }
        RecyclerSnapHelper().attachToRecyclerView(expandBinding.itemsRecycler)
    }

    /**
     * The footer starts INVISIBLE; showEmptyState reveals it and showRecyclerList hides it again.
     */
    private fun addNoResultsView() {
        expandBinding.footerContainer.addView(
            NoResultsView.Builder(this)
                .setImageResId(R.drawable.ic_no_holder_box)
                .setNoResultText(R.string.no_charges2).build()
        )
        expandBinding.footerContainer.visibility = View.INVISIBLE
    }

    private fun addBoltViews() {
        // 1 until 6 yields 1 to 5, so five legend rows are added, one per label string, in that
        // order.
        for (index in 1 until 6) {
            val boltBinding = BigDotTextBinding.inflate(layoutInflater, null, false)
                .apply { valueText.text = resources.getString(getBoltLabelRes(index)) }
            expandBinding.detailsInclude.legendLayout.addView(boltBinding.root)
        }
    }

    /**
     * The else branch returns 0, but addBoltViews only ever passes 1 to 5, so it never reaches it.
     */
    private fun getBoltLabelRes(num: Int): Int = when (num) {
        1 -> R.string.bolt1
        2 -> R.string.bolt2
        3 -> R.string.bolt3
        4 -> R.string.bolt4
        5 -> R.string.bolt5
        else -> 0
    }

    /**
     * INVISIBLE keeps the recycler's space, so switching back with showRecyclerList does not shift
     * the layout.
     */
    override fun showEmptyState() {
        expandBinding.itemsRecycler.visibility = View.INVISIBLE
        expandBinding.footerContainer.visibility = View.VISIBLE
    }

    override fun showBanner() {
        expandBinding.loadingView.visibility = View.VISIBLE
    }

    override fun hideBadge() {
        expandBinding.fourthIcon.visibility = View.GONE
    }

    /**
     * The value is a View visibility constant passed straight through, such as View.GONE.
     */
    override fun setProgressVisibility(visible: Int) {
        expandBinding.separatorView.visibility = visible
    }

    override fun hideDebitDetails() {
        expandBinding.detailsInclude.apply {
            footerText.visibility = View.GONE
            subtitleText.visibility = View.GONE
            separatorTwo.visibility = View.GONE
        }
    }

    /**
     * A resource id of 0 means no icon: the view is hidden but keeps its space. Otherwise the
     * image is set before the view is shown.
     */
    override fun setIconResource(iconRes: Int) {
        if (iconRes == 0) {
            expandBinding.fifthIcon.visibility = View.INVISIBLE
        } else {
            expandBinding.fifthIcon.run {
                setImageResource(iconRes)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * This method and setTransactionsAdapter target the same recycler, so whichever is called last
     * decides the content.
     */
    override fun setHistoryAdapter(adapter: HistoricDebitsAdapter) {
        expandBinding.itemsRecycler.adapter = adapter
    }

    override fun setSubtitle(subtitle: String?) {
        expandBinding.fifthAmountText.text = subtitle
    }

    /**
     * Null or empty text only hides the view and does not clear the old text, which returns if the
     * view is shown again.
     */
    override fun setFooterText(text: String?) {
        if (text.isNullOrEmpty()) {
            expandBinding.fourthTitleText.visibility = View.INVISIBLE
        } else {
            expandBinding.fourthTitleText.run {
                this.text = text
                visibility = View.VISIBLE
            }
        }
    }

    override fun setDividerVisibility(visibility: Int) {
        expandBinding.seventhIcon.setVisibility(visibility)
    }

    override fun hideSubtitle() {
        expandBinding.fifthAmountText.visibility = View.GONE
    }

    override fun hideFeeRow() {
        expandBinding.detailsInclude.summaryLayout.visibility = View.GONE
    }

    /**
     * Shares sixthTitleText and the background of sixthRowLayout with showMoreInfo; whichever runs
     * last sets the button's look.
     */
    override fun showBackButton() {
        expandBinding.sixthTitleText.text = resources.getString(R.string.back)
        expandBinding.sixthTitleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        expandBinding.sixthRowLayout.background = ContextCompat.getDrawable(this, R.drawable.white_border)
    }

    override fun setLimitText(text: String?) {
        expandBinding.fifthTitleText.text = text
    }

    /**
     * Fixes the currency of all four amount rows to ILS. Their subtitles are hidden with
     * INVISIBLE, so the colours setRowLabels gives them are not seen.
     */
    override fun setupCurrencyRows() {
        expandBinding.detailsInclude.apply {
            extraInclude.amountText.setCurrency("ILS")
            summaryInclude.amountText.setCurrency("ILS")
            detailInclude.amountText.setCurrency("ILS")
            actionInclude.amountText.setCurrency("ILS")

            extraInclude.subtitleText.visibility = View.INVISIBLE
            summaryInclude.subtitleText.visibility = View.INVISIBLE
            detailInclude.subtitleText.visibility = View.INVISIBLE
            actionInclude.subtitleText.visibility = View.INVISIBLE
        }
    }

    override fun showBadge() {
        expandBinding.fourthIcon.visibility = View.VISIBLE
    }

    override fun hideDivider() {
        expandBinding.fourthAmountText.visibility = View.GONE
    }

    override fun showChart(chartBars: ArrayList<ChartBar>) {
        expandBinding.detailsInclude.cardChart.chartBars = chartBars
        expandBinding.detailsInclude.cardChart.createBars()
    }

    override fun hideCardFrame() {
        expandBinding.detailsInclude.toolbarInclude.root.visibility = View.GONE
    }

    /**
     * A null colour from the view model leaves the text colour as it was. The cross-fade hides the
     * details panel and reveals loadingContainer.
     */
    override fun showMoreInfo() {
        expandBinding.sixthTitleText.text = resources.getString(R.string.more_info)
        viewModel.getSelectedIndexValue()?.let {
            expandBinding.sixthTitleText.setTextColor(ContextCompat.getColor(this, it))
        }
        expandBinding.sixthRowLayout.background = ContextCompat.getDrawable(this, R.drawable.visa_border)
        expandBinding.detailsInclude.root.crossFade(expandBinding.loadingContainer)
    }

    override fun setStatusText(text: String?) {
        expandBinding.fifthSubtitleText.text = text
    }

    /**
     * Clearing first keeps at most one controller view in the container, so repeated calls do not
     * stack views.
     */
    override fun setControllerView(controllerView: LobbyTabsView) {
        expandBinding.loadingContainer.removeAllViews()
        expandBinding.loadingContainer.addView(controllerView)
    }

    /**
     * Hides the card frame's root layout, status text and utilization, then fills the title and
     * amount. A null balance or cardFrame leaves that part of the progress view unchanged.
     */
    override fun showCardFrame(cardNumber: String?, balance: String?, cardFrame: BigDecimal?) {
        expandBinding.detailsInclude.toolbarInclude.apply {
            rootLayout.visibility = View.GONE
            statusText.visibility = View.GONE
            progressView.setUtilizationVisibility(View.GONE)
            titleText.text = resources.getString(R.string.card_frame)
            amountText.text = FormatUtils.setDecimalsWithTrim(cardNumber)
            // Taps on the arrow go back to the presenter rather than being handled here.
            arrowImage.setOnClickListener { logic.onCardFrameClick() }
            if (balance != null) {
                progressView.setBalance(balance)
            }
            if (cardFrame != null) {
                progressView.setUtilization(cardFrame.toString())
            }
        }
    }

    override fun setMessage(message: String) {
        expandBinding.detailsInclude.subtitleText.text = message
    }

    /**
     * A null colour leaves the current button text colour.
     */
    override fun setButtonTextColor(@ColorRes colorInt: Int?) {
        if (colorInt != null) {
            expandBinding.sixthTitleText.setTextColor(ContextCompat.getColor(this, colorInt))
        }
    }

    override fun hideSummaryRow() {
        expandBinding.detailsInclude.chartContainer.visibility = View.GONE
    }

    override fun setInterestsText(interestsVal: String) {
        expandBinding.detailsInclude.firstCaption.text = interestsVal
    }

    override fun setLabelText(label: String?) {
        expandBinding.sixthAmountText.text = label
    }

    /**
     * The reverse of the cross-fade in showMoreInfo: loadingContainer fades out and the details
     * panel fades in.
     */
    override fun crossFadeToExtraInfo() {
        expandBinding.loadingContainer.crossFade(expandBinding.detailsInclude.root)
    }

    override fun setCardNumber(cardNumber: String?) {
        expandBinding.secondAmountText.text = cardNumber
    }

    override fun setDates(openDate: String, closeDate: String) {
        expandBinding.detailsInclude.apply {
            extraInclude.titleText.text = openDate
            summaryInclude.titleText.text = closeDate
            detailInclude.titleText.text = resources.getString(R.string.gained)
            actionInclude.titleText.text = resources.getString(R.string.used)
        }
    }

    override fun setCardImages(resCard: Int, res: Int, cardType: String) {
        expandBinding.sixthIcon.setImageResource(resCard)
        expandBinding.sixthIcon.contentDescription = cardType
        expandBinding.eighthIcon.setImageResource(res)
    }

    override fun setBalanceText(text: String?) {
        expandBinding.thirdTitleText.text = text
    }

    override fun setHeaderTitle(title: String) {
        expandBinding.detailsInclude.titleText.text = title
    }

    override fun setTopText(text: String?) {
        expandBinding.firstAmountText.text = text
    }

    override fun setBottomText(text: String?) {
        expandBinding.thirdAmountText.text = text
    }

    /**
     * Runs the four hide steps together. hideSecondaryRows and hideDetailRows are private and
     * reached only through this method.
     */
    override fun hideAllRows() {
        hideSummaryRow()
        hideSecondaryRows()
        hideDetailRows()
        hideDebitDetails()
    }

    /**
     * The layout listener is registered before the shadows become visible. It sizes them once,
     * after the next layout pass, from the height of firstRowLayout.
     */
    override fun showCardDetails() {
        expandBinding.apply {
            thirdRowLayout.visibility = View.GONE
            firstRowLayout.visibility = View.VISIBLE
            secondRowLayout.visibility = View.VISIBLE
            observeLayout()
            footerShadowLayout.visibility = View.VISIBLE
            shadowRootLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Null does nothing. Otherwise it hides the same two shadow layouts that showCardDetails
     * shows, so the order of the two calls decides whether the shadows remain.
     */
    override fun setHeaderBackground(@DrawableRes resId: Int?) {
        if (resId != null) {
            expandBinding.apply {
                thirdRowLayout.setBackgroundResource(resId)
                footerShadowLayout.visibility = View.GONE
                shadowRootLayout.visibility = View.GONE
            }
        }
    }

    override fun setNoteText(text: String?) {
        expandBinding.fourthAmountText.text = text
    }

    /**
     * Replaces the whole content view with a new WebView, so the bound views are no longer on
     * screen. Non-null variables are sent as a POST body, using Kotlin's default UTF-8 encoding;
     * null loads the URL with a plain GET. Setting a WebViewClient keeps navigation inside this
     * WebView instead of handing links to another app.
     */
    override fun loadWebPage(url: String, variables: String?) {
        WebView(this).run {
            setContentView(this)
            webViewClient = WebViewClient()
            variables?.let {
                postUrl(url, it.toByteArray())
            } ?: loadUrl(url)
        }
    }

    private fun hideSecondaryRows() {
        expandBinding.detailsInclude.apply {
            spacerOne.visibility = View.GONE
            secondCaption.visibility = View.GONE
            firstCaption.visibility = View.GONE
        }
    }

    private fun hideDetailRows() {
        expandBinding.detailsInclude.apply {
            valueText.visibility = View.GONE
            labelText.visibility = View.GONE
            separatorOne.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code with RESULT_OK reaches the presenter; any other result is
        // ignored.
        if (requestCode == 5555)
            if (resultCode == Activity.RESULT_OK) {
                logic.onActivityResultOk()
            }
    }

    /**
     * A one-shot listener: it removes itself after the first layout. Heights are in pixels. For
     * example, a measured row height of 200 gives 219 for footerShadowLayout and 209 for
     * shadowRootLayout.
     */
    private fun observeLayout() {
        expandBinding.firstRowLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                expandBinding.firstRowLayout.measuredHeight.let {
                    expandBinding.footerShadowLayout.layoutParams.height = it + 19
                    expandBinding.shadowRootLayout.layoutParams.height = it + 9
                }
                expandBinding.firstRowLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * The two optional headers appear only for non-empty values other than the exact string "0".
     * Because the check is a string comparison, "0" stays hidden but "0.00" is shown. This method
     * only ever makes them visible and never hides them again.
     */
    override fun setAmountDetails(
        amountTitle: String,
        amount: String,
        dateTitle: String,
        data: String?,
        actionText: String?,
        tempAmount: String?,
        tempAmountUse: String?
    ) {
        expandBinding.detailsInclude.apply {
            thirdHeader.labelText1.text = amountTitle
            thirdHeader.labelText2.text = amount
            fourthHeader.labelText1.text = dateTitle
            fourthHeader.labelText2.text = data
            if (!tempAmount.isNullOrEmpty() && tempAmount != "0") {
                firstHeader.root.visibility = View.VISIBLE
                firstHeader.labelText2.text = tempAmount
                firstHeader.labelText1.text = getString(R.string.limitedDebitCardFrame)
            }
            if (!tempAmountUse.isNullOrEmpty() && tempAmountUse != "0") {
                secondHeader.root.visibility = View.VISIBLE
                secondHeader.labelText2.text = tempAmountUse
                secondHeader.labelText1.text = getString(R.string.limitedDebitCardUse)
            }
            this.actionText.text = actionText
        }
    }

    override fun setDate(date: String?) {
        expandBinding.secondSubtitleText.text = date
    }

    override fun setSubheading(text: String?) {
        expandBinding.detailsInclude.labelText.text = text
    }

    /**
     * The third and fourth rows get the trout colour on both amount and subtitle. The first two
     * rows keep their existing colours.
     */
    override fun setRowLabels(
        label: String?,
        second: String?,
        third: String?,
        fourth: String?
    ) {
        expandBinding.detailsInclude.apply {
            extraInclude.amountText.text = label
            summaryInclude.amountText.text = second
            val blue = ContextCompat.getColor(this@BankCreditCardExpandActivity, R.color.trout)
            detailInclude.amountText.setTextColor(blue)
            detailInclude.subtitleText.setTextColor(blue)
            actionInclude.amountText.setTextColor(blue)
            actionInclude.subtitleText.setTextColor(blue)
            detailInclude.amountText.text = third
            actionInclude.amountText.text = fourth
        }
    }

    override fun hideLabel() {
        expandBinding.sixthAmountText.visibility = View.GONE
    }

    /**
     * The account name also becomes part of the accessibility description of the primary button
     * row.
     */
    override fun setAccountName(hometext: String?) {
        expandBinding.secondTitleText.text = hometext
        expandBinding.sixthRowLayout.contentDescription = getString(R.string.card_info_acc) + " $hometext"
    }

    override fun hideBanner() {
        expandBinding.loadingView.visibility = View.GONE
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW. startActivity throws
     * ActivityNotFoundException if no app can handle it.
     */
    override fun openUrl(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun setTransactionsAdapter(adapter: CardDebitsAdapter) {
        expandBinding.itemsRecycler.adapter = adapter
    }

    override fun showRecyclerList() {
        expandBinding.itemsRecycler.visibility = View.VISIBLE
        expandBinding.footerContainer.visibility = View.INVISIBLE
    }

    /**
     * Makes the incoming view VISIBLE only when its fade-in ends, so the final state holds after
     * the animation stops.
     */
    inner class FadeInEndListener(private val inside: View) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            inside.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the outgoing view to INVISIBLE when its fade-out ends, so it keeps its layout space but
     * is no longer drawn.
     */
    inner class FadeOutEndListener(private val outsie: View) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            outsie.visibility = View.INVISIBLE
        }
    }

    /**
     * Both animations start together: the receiver fades out and ends INVISIBLE, while insideView
     * fades in and ends VISIBLE.
     */
    private fun View.crossFade(insideView: View) {
        val fadeIn = AnimationUtils.loadAnimation(this@BankCreditCardExpandActivity, R.anim.fade_in)
        fadeIn.setAnimationListener(FadeInEndListener(insideView))
        val fadeOut = AnimationUtils.loadAnimation(this@BankCreditCardExpandActivity, R.anim.fade_out)
        fadeOut.setAnimationListener(FadeOutEndListener(this))

        this.startAnimation(fadeOut)
        insideView.startAnimation(fadeIn)
    }

}
