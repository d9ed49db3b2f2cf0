package com.evnovia.discount_business.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.account.RtmDataResponse
import app.analytics.AnalyticsEvent
import app.format.FormatUtils
import com.evnovia.discount_business.utils.FingerprintHelper
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.BannersData
import com.evnovia.discount_business.utils.DateHelper
import com.evnovia.discount_business.utils.WebViewUtil
import java.util.Collections
import java.util.Date

/**
 * BannerManager - a manager for handling the banners related business logic
 */
class BannerManager {

    /**
     * banner types and their interaction point names.
     */
    enum class BannerType {
        Burst_Before_Login, // SME_APP_PreLogin_Interrupt
        Burst_After_Login, // SME_APP_PostLogin_Interrupt
        Tab_Dashboard, // SME_APP_MainLobby_Tab
        Tab_Osh, // SME_APP_OshLobby_Tab
        Tab_Credit_Cards, // SME_APP_CreditCardsLobby_Tab
        Tab_Loans, // SME_APP_LoansLobby_Tab
        Tab_Deposits, // SME_APP_DepositsLobby_Tab
        Tab_Foreign, // SME_APP_ForeignAccLobby_Tab
        Dashboard, // SME_APP_MainLobby_Bottom
        CatchUp, // SME_APP_MainLobby_CatchUp
        Float_Dashboard, // SME_APP_MainLobby_Float
        Float_Osh, // SME_APP_OshLobby_Float
        Float_Credit_Cards, // SME_APP_CreditCardsLobby_Float
        Float_Loans, // SME_APP_LoansLobby_Float
        Float_Deposits, // SME_APP_DepositsLobby_Float
        Float_Foreign, // SME_APP_ForeignAccLobby_Float
        Unkown;

        //region Companion enum - type lookup :

        /**
         * An Enum "companion" - Can be used for "static/inner" methods in the java way, like we would write in an inner class.
         */
        companion object {
            fun fromType(typeSt: String): BannerType {

                // Unknown strings map to Unkown, whose type string is empty.
                var bt: BannerType = Unkown


                for (banner in values()) {
                    if (typeSt.equals(banner.getType())) {
                        bt = banner
                    }
                }

                return bt
            }

        }
        //endregion

        //region implementation

        fun getType(): String {
            var type = ""

            when (this) {
                Tab_Dashboard -> type = "SME_APP_MainLobby_Tab"
                Burst_After_Login -> type = "SME_APP_PostLogin_Interrupt"
                Burst_Before_Login -> type = "SME_APP_PreLogin_Interrupt"
                Tab_Osh -> type = "SME_APP_OshLobby_Tab"
                Tab_Credit_Cards -> type = "SME_APP_CreditCardsLobby_Tab"
                Tab_Loans -> type = "SME_APP_LoansLobby_Tab"
                Tab_Deposits -> type = "SME_APP_DepositsLobby_Tab"
                Tab_Foreign -> type = "SME_APP_ForeignAccLobby_Tab"
                Dashboard -> type = "SME_APP_MainLobby_Bottom"
                CatchUp -> type = "SME_APP_MainLobby_CatchUp"
                Float_Dashboard -> type = "SME_APP_MainLobby_Float"
                Float_Osh -> type = "SME_APP_OshLobby_Float"
                Float_Credit_Cards -> type = "SME_APP_CreditCardsLobby_Float"
                Float_Loans -> type = "SME_APP_LoansLobby_Float"
                Float_Deposits -> type = "SME_APP_DepositsLobby_Float"
                Float_Foreign -> type = "SME_APP_ForeignAccLobby_Float"

                else -> {
                }
            }

            return type
        }

        //endregion
    }

    //region Banner Types.
    enum class BannerClickType {
        ALL_BANNER_CLICK,   // indicates the action is caused by click on a regular banner.
        LINK_BANNER_CLICK; // indicates the action is caused by click on a link banner.
    }

    interface BannerClickListener {
        /**
         * open the browser in http url.
         */
        fun openInBrowser(target: String?)
        /**
         * open an Activity for http url.
         */
        fun openExternalUrl(target: String?)
        /**
         * open some launcher activity.
         */
        fun openScreen(menuAction: ActionBannerTab.MenuAction, bundle: Bundle)
        /**
         * open the screen of the banner's page code.
         */
        fun openPageCode(pageCode: String?)
    }
    //endregion

    //region Properties

    // banner type - sorted by priority properties.
    private val bannersByType = LinkedHashMap<String, ArrayList<BannersData.BannerEntity>>()

    // banners ids (to hide) - subject banners properties.
    private var hiddenBannerNames: ArrayList<String> = ArrayList()

    // indicates if the burst has been shown.
    private var burstShown: Boolean = false

    // indicates if the banner manager was initialized.
    private var initialized: Boolean = false

    // indicates if the expandable action menu is open over the screen.
    var isMenuOpen: Boolean = false

    //endregion

    //region Business Logic

    /**
     * group the passed non-subject banners by their banner type.
     */
    fun setBanners(banners: ArrayList<BannersData.BannerEntity>?) {
        // Each call replaces all groups; a null list leaves the map empty.
        clearBannersByType()
        banners?.forEach { banner ->
            if (!isSubjectBanner(banner)) {
                // A banner with a null type gets no group and is silently dropped.
                banner.field_banner_type?.let {
                    if (!bannersByType.containsKey(it)) {
                        bannersByType.put(it, ArrayList())
                    }
                }
                bannersByType[banner.field_banner_type]?.add(banner)
            }
        }
    }

    /**
     * rebuild the banners by type from the recommended offers of the server response.
     */
    fun refresh(serverResponse: RtmDataResponse?) {

        // remove subject banner.
        removeSubjectBanners()

        // fetch all last banners from executeBatch.
        serverResponse?.let {
            applyRecommendedOffers(serverResponse)
        }

        // Sorting runs after the offers are added so their scores decide the order; it also runs
        // when the response is null.
        sortByPriority()

    }

    /**
     * track the click and perform the banner's action according to its link type.
     */
    fun onBannerClick(context: Context, banner: BannersData.BannerEntity, listener: BannerClickListener, clickType: BannerClickType) {
        with(context) {

            val eventName = context.getString(R.string.google_analytics_banner_event_name)
            val analyticsEvent = AnalyticsEvent(eventName, "", "")
            DiscountApplication.googleAnalyticsTracker.trackEvent(context, analyticsEvent)

            val action = getLinkType(banner, clickType)

            // A null or empty link type means the click is only tracked, with no action and no
            // removal.
            if (action != null && action.isNotEmpty()) {

                when (action) {

                    // open the screen of the banner's page code.
                    "1" -> {
                        openPage(banner, listener, clickType)
                    }

                    // open a webview screen inside the app if not external
                    // otherwise open the external url inside browser or inside an
                    // activity according to app's url.
                    "2" -> {
                        openWebViewLink(context, banner, listener, clickType)
                    }

                    // open the link as an SSO url screen if internal,
                    // otherwise as an external url.
                    "3" -> {
                        openSsoLink(banner, listener, clickType)
                    }

                }
                // Link type "2" keeps the banner in the map, so it can be clicked again; types "1"
                // and "3" and any other non-empty value remove it from its group.
                if (action != "2") {
                    removeBanner(banner)
                }

            }
        }
    }

/**
 * open the screen matching the banner's page code.
 */
private fun openPage(banner: BannersData.BannerEntity, listener: BannerClickListener, clickType: BannerClickType) {

    listener.openPageCode(getPageCode(banner, clickType))
}

private fun openWebViewLink(context: Context, entity: BannersData.BannerEntity, listener: BannerClickListener, clickType: BannerClickType) {
    val link = getLink(entity, clickType)
    if (link.hasText()) {
        if (link != null) {
            var handled = false
            if (link.startsWith("https://")) {
                //if the link is internal, send to webview in app.
                //Otherwise, open the link in the external browser.
                if (!isInternalLink(link)) {

                    handled = true
                    listener.openInBrowser(link)
                }
                if (!handled) {
                    WebViewUtil.openDeepLink(context, link, DiscountApplication.cacheManager.getCurrentAccount().accountID, getWebViewTitle(entity))
                }
            }
        }
    }
}

private fun openSsoLink(banner: BannersData.BannerEntity, listener: BannerClickListener, clickType: BannerClickType) {

    var link = getLink(banner, clickType)


    // Because the outer check already requires text, the blank-page fallback below is never
    // reached.
    if (link.hasText()) {
        //check if the link is empty, return blank page if so.
        if (!link.hasText()) {
            link = "https://"
        }

        //if link does not have the https scheme, add it now for the Uri parse later.
        if (link != null && !link.startsWith("https://")) {
            link = "https://$link"
        }
        if (link != null) {
            //if the link is internal, open it as an SSO url screen.
            //Otherwise, open it as an external url.
            if (isInternalLink(link)) {
                val params = Bundle()
                params.putString("ssoUrl", link)
                params.putBoolean("fromDynamicLink", false)
                params.putBoolean("inBrowser", true)
                listener.openScreen(ActionBannerTab.MenuAction.SSO_URL, params)
            } else {
                listener.openExternalUrl(link)
            }
        }
    }
}

/**
 * mark a subject banner as hidden.
 */
fun addHiddenBanner(banner: BannersData.BannerEntity) {
    if (isSubjectBanner(banner)) {
        hiddenBannerNames.add(banner.field_mobile_banner_name)
    }
}

/**
 * keep only the banners that are active by date, supported by the device and actionable.
 */
fun filterBanners(banners: ArrayList<BannersData.BannerEntity>, context: Context): ArrayList<BannersData.BannerEntity> {

    // Order matters only for cost: date and device checks run before the page code lookup.
    return filterByAction(
            filterByDeviceCapability(
                    filterByDate(banners), context)
    )

}

/**
 * remove the banners without text from the passed list.
 */
fun filterWithoutText(banners: ArrayList<BannersData.BannerEntity>): ArrayList<BannersData.BannerEntity> {

    val bannersWithoutText = ArrayList<BannersData.BannerEntity>()

    banners.forEach {
        if (!it.field_textfortextbanner.hasText()) {
            bannersWithoutText.add(it)
        }
    }

    // The passed list is changed in place and returned.
    banners.removeAll(bannersWithoutText)

    return banners
}

/**
 * fetch the first catch up banner to appear.
 */
fun getCatchUpBanner(): BannersData.BannerEntity? {
    val banners = getBannersOfType(BannerType.CatchUp)
    val catchBannersWithText: ArrayList<BannersData.BannerEntity> = ArrayList()

    banners.forEach {
        if (it.field_textfortextbanner.hasText()) {
            catchBannersWithText.add(it)
        }
    }

    return if (catchBannersWithText.isNotEmpty()) catchBannersWithText[0] else null
}

/**
 * fetch all the dashboard text banners from the last response.
 */
fun getDashboardTextBanners(): ArrayList<BannersData.BannerEntity> {

    val dashBannersWithText: ArrayList<BannersData.BannerEntity> = ArrayList()

    getBannersOfType(BannerType.Dashboard).forEach {
        if (it.field_textfortextbanner.hasText()) {
            dashBannersWithText.add(it)
        }
    }

    return dashBannersWithText

}

/**
 * fetch the first burst after login banner to appear.
 */
fun getBurstAfterLogin(context: Context, useSubjectBanners: Boolean): BannersData.BannerEntity? {
    val bannersOfType = getBannersForType(BannerType.Burst_After_Login, useSubjectBanners)

    return getFirstUnseenBanner(context, bannersOfType)
}

/**
 * fetch the first burst before login banner to appear.
 */
fun getBurstBeforeLogin(context: Context): BannersData.BannerEntity? {
    return getFirstUnseenBanner(context, getBannersOfType(BannerType.Burst_Before_Login))
}

/**
 * fetch all the banners of type from the last response.
 */
fun getBannersOfType(type: BannerType): ArrayList<BannersData.BannerEntity> {
    return getBannersForType(type, false)
}

//region Subject Banners Functions

/**
 * fetch all the text banners from the last response.
 */
fun getTextBannersOfType(type: BannerType): ArrayList<BannersData.BannerEntity> {

    val bannersInType = ArrayList(getBannersOfType(type))

    return filterWithoutText(bannersInType)

}

/**
 * remove the passed banner from the banners list of its type.
 */
fun removeBanner(banner: BannersData.BannerEntity?) {

    if (banner != null) {
        bannersByType[banner.field_banner_type]?.remove(banner)
    }
}

/**
 * remove all the current subject banners from banners list.
 */
fun removeSubjectBanners() {
    if (bannersByType != null) {

        for ((_, bannersArr) in bannersByType) {

            val subjectBanners: ArrayList<BannersData.BannerEntity> = ArrayList()

            bannersArr.forEach { banner ->

                if (isSubjectBanner(banner)) {
                    subjectBanners.add(banner)
                }
            }
            bannersArr.removeAll(subjectBanners)
        }
    }
}

/**
 * clear the hidden banner names.
 */
fun clearHiddenBanners() {
    hiddenBannerNames.clear()
}

/**
 * mark a banner has seen.
 * add the banner name (subject or not) to appropriate shared preferences ArrayList,
 * in order to prevent its to appear again.
 */
fun markBannerSeen(context: Context, banner: BannersData.BannerEntity?) {

    if (banner != null) {

        // check if it's subject banner.
        if (!isSubjectBanner(banner)) {
            val pref = context.getSharedPreferences(
                    context.resources.getString(R.string.shared_preferences),
                    Context.MODE_PRIVATE
            )

            val editor = pref.edit()
            val savedBannersIds: MutableSet<String>? = pref.getStringSet("Banners_IDS", null)
            val bannerIdsList: ArrayList<String> = ArrayList()

            if (savedBannersIds != null) {
                bannerIdsList.addAll(savedBannersIds)
            }
            // Seen names accumulate in preferences and are never removed here; a null name is
            // stored as the text "null".
            bannerIdsList.add(banner.field_mobile_banner_name.toString())
            editor.putStringSet("Banners_IDS", bannerIdsList.toHashSet())
            // commit writes synchronously, so the seen name is on disk before the next lookup.
            editor.commit()

        } else {
            addHiddenBanner(banner)
        }

    }

}
//endregion

/**
 * check if the passed banner is subject banner.
 */
fun isSubjectBanner(banner: BannersData.BannerEntity): Boolean {

    // Only an exact "Y" marks a subject banner; null, empty or any other value means non-subject.
    if (banner.field_subjectcode != null && banner.field_subjectcode != "") {
        return banner.field_subjectcode == "Y"
    }

    return false
}

/**
 * check if there are any actions to perform on the link.
 */
fun isActionAvailable(banner: BannersData.BannerEntity, clickType: BannerClickType): Boolean {

    val linkType = getLinkType(banner, clickType)
    var isAvailable = false

    if (linkType != null && linkType.isNotEmpty()) {

        when (linkType) {

            "1" -> {
                isAvailable = isActionable(banner)
            }

            "2" -> {
                isAvailable = getLink(banner, clickType).hasText()
            }

            "3" -> {
                isAvailable = getLink(banner, clickType).hasText()
            }
        }
    }

    return isAvailable
}

/**
 * check if banner has available actions.
 */
fun isActionable(banner: BannersData.BannerEntity): Boolean {

    val clickType = BannerClickType.ALL_BANNER_CLICK
    val linkType = getLinkType(banner, clickType)
    var isActionable = true

    // Only page-code banners can be non-actionable, and only when the code maps to NO_ACTION; an
    // empty or null page code still counts as actionable.
    if (linkType == "1") {

        val pageCode = getPageCode(banner, clickType)
        if (pageCode != null && !pageCode.isEmpty()) {
            if (ActionBannerTab.MenuAction.getActionByPageKey(pageCode) ==
                    ActionBannerTab.MenuAction.NO_ACTION) {

                isActionable = false
            }
        }

    }
    return isActionable
}

//region Local Helpers functions

private fun applyRecommendedOffers(result: RtmDataResponse) {
    result.ExecuteBatch.AllOfferLists?.let { allOfferList ->
        val allBanners: ArrayList<BannersData.BannerEntity> = DiscountApplication.cacheManager.getBannerEntities() ?: return

        // iterates all offers int the last response.
        allOfferList.forEach { offerList ->

            var name = offerList?.InteractionPointName

            // A map entry is created for every interaction point, even one whose offers all fail
            // to match, so the key can exist with an empty list.
            if (!bannersByType.containsKey(name)) {
                name?.let { bannersByType.put(it, ArrayList()) }
            }
            offerList?.RecommendedOffers?.forEach { recommendedOffer ->


                // find the cached banner whose name matches the recommended offer's banner name.
                val existBanner = allBanners.find { offerBanner ->

                    recommendedOffer?.BannerName.equals(offerBanner.field_mobile_banner_name)
                }


                if (existBanner != null) {

                    // recommended banner priority is taken from the score property
                    existBanner.field_mobile_banner_priority = recommendedOffer?.Score
                            ?: "0"

                    // recommended banner type is the last interaction point name.
                    existBanner.field_banner_type = offerList.InteractionPointName

                    existBanner.offerCode = recommendedOffer?.OfferCode
                    existBanner.treatmentCode = recommendedOffer?.TreatmentCode

                    // add the banner to banners arr in banner by type for the interaction point name as key.
                    bannersByType[name]?.add(existBanner)
                }
            }
        }
    }
}

private fun clearBannersByType() {
    bannersByType.clear()
}

private class PriorityComparator : Comparator<BannersData.BannerEntity> {

    override fun compare(o1: BannersData.BannerEntity, o2: BannersData.BannerEntity): Int {

        // Priorities are compared as numbers, in descending order; a score of "0" is used when an
        // offer has none.
        return (o2.field_mobile_banner_priority?.toDoubleOrNull() ?: 0.0).compareTo(o1.field_mobile_banner_priority?.toDoubleOrNull() ?: 0.0)

    }

}

private fun sortByPriority() {
    // sort banners lists in bannersByType by their priority.
    bannersByType.forEach { (_, banners) ->
        Collections.sort(banners, PriorityComparator())
    }

}

private fun filterByDate(banners: ArrayList<BannersData.BannerEntity>): ArrayList<BannersData.BannerEntity> {

    // array of banners.
    var activeBanners = ArrayList<BannersData.BannerEntity>()

    banners.forEach { banner ->
        var mayActive = true

        var startDate = banner.field_mobile_banner_start_date

        // check if currently the banner has available start date.
        if (startDate != null) {

            // parse the date with the "yyyy-MM-dd 00:00:00" format in order
            // to compare it with the current timestamp.
            val startDateObj: Date? = DateHelper.parseDate(banner.field_mobile_banner_start_date, "yyyy-MM-dd 00:00:00")

            startDateObj?.let {
                // check if banner's start date is after today's date.
                mayActive = !it.after(DateHelper.now())
            }
        }

        // The variable is reused for the end date; a banner ending before now is dropped, and one
        // ending later stays.
        startDate = banner.field_mobile_banner_end_date

        // check if currently the banner has available end date.
        if (startDate != null) {

            // parse the date with the "yyyy-MM-dd 00:00:00" format in order
            // to compare it with the current timestamp.
            val endDateObj: Date? = DateHelper.parseDate(banner.field_mobile_banner_end_date, "yyyy-MM-dd 00:00:00")

            // end date and ready for compare.
            if (endDateObj != null) {

                // check if banner's end date is before today's date.
                mayActive = mayActive && !endDateObj.before(DateHelper.now())
            }
        }

        if (mayActive) {
            activeBanners.add(banner)
        }
    }

    return activeBanners
}

private fun filterByDeviceCapability(banners: ArrayList<BannersData.BannerEntity>, context: Context): ArrayList<BannersData.BannerEntity> {

    val compatibleBanners = ArrayList<BannersData.BannerEntity>()

    banners.forEach { banner ->

        when (banner.field_devicecapabilities) {

            "FaceID" -> {

                // banners requiring FaceID are not shown.
            }

            "TouchID" -> {
                // Touch ID banners appear only when Touch ID is enabled; Face ID banners never
                // appear; any other or null capability is kept.
                if (context.isTouchIdEnabled()) {
                    compatibleBanners.add(banner)
                }
            }

            else -> {
                compatibleBanners.add(banner)
            }
        }
    }

    return compatibleBanners
}

private fun filterByAction(banners: ArrayList<BannersData.BannerEntity>): ArrayList<BannersData.BannerEntity> {

    val actionableBanners = ArrayList<BannersData.BannerEntity>()

    banners.forEach { banner ->

        if (isActionable(banner)) {
            actionableBanners.add(banner)
        }
    }

    return actionableBanners
}

/**
 * get link type of associated page the link/banner should open.
 * */
private fun getLinkType(banner: BannersData.BannerEntity, clickType: BannerClickType): String? {

    return when (clickType) {
        BannerClickType.LINK_BANNER_CLICK -> banner.field_linktypefortextbanner
        BannerClickType.ALL_BANNER_CLICK -> banner.field_banner_action
    }
}

/**
 * get link or page code strings according to the call comes from link textview or all banner clicking.
 */
private fun getLink(banner: BannersData.BannerEntity, clickType: BannerClickType): String? {

    return when (clickType) {
        BannerClickType.LINK_BANNER_CLICK -> banner.field_linkfortextbanner
        BannerClickType.ALL_BANNER_CLICK -> banner.field_bannerlinkwebview
    }
}

/**
 * get pageCode if available according to the call comes from link textview or all banner clicking.
 */
private fun getPageCode(banner: BannersData.BannerEntity, clickType: BannerClickType): String? {

    return when (clickType) {
        // For link clicks the link text doubles as the page code, so the same field serves as URL
        // or page code depending on the link type.
        BannerClickType.LINK_BANNER_CLICK -> banner.field_linkfortextbanner
        BannerClickType.ALL_BANNER_CLICK -> banner.field_page_code
    }

}

/**
 * get list of banners by type.
 */
private fun getBannersForType(bannerType: BannerType, useSubjectBanners: Boolean): ArrayList<BannersData.BannerEntity> {

    var bannersOfType = ArrayList<BannersData.BannerEntity>()

    // check for available banners for requested type.
    if (bannersByType.containsKey(bannerType.getType())) {

        // The list stored in the map is returned itself, not a copy, so callers that filter it in
        // place shrink the stored banners for later reads.
        bannersOfType = bannersByType[bannerType.getType()]!!
    }

    // check if the request is for subject banners.
    if (useSubjectBanners) {

        // remove all non-subject banners from current situation.
        val nonSubjectBanners = ArrayList<BannersData.BannerEntity>()

        bannersOfType.forEach { banner ->

            if (!isSubjectBanner(banner)) {
                nonSubjectBanners.add(banner)
            }
        }
        // This removal acts on a copy, so the stored list keeps its non-subject banners.
        bannersOfType = ArrayList(bannersOfType)
        bannersOfType.removeAll(nonSubjectBanners)
    }
    return bannersOfType
}

/**
 * get the first banner not seen yet (for subject banners: not hidden yet).
 * */
fun getFirstUnseenBanner(context: Context, banners: ArrayList<BannersData.BannerEntity>): BannersData.BannerEntity? {

    var banners2show = ArrayList<BannersData.BannerEntity>()

    if (banners.isNotEmpty()) {

        // get seen banners from preferences.
        val pref = context.getSharedPreferences(
                context.resources.getString(R.string.shared_preferences),
                Context.MODE_PRIVATE
        )
        val savedBannersIds: MutableSet<String>? = pref.getStringSet("Banners_IDS", null)
        val bannerIdsList: ArrayList<String> = ArrayList()

        if (savedBannersIds != null) {
            bannerIdsList.addAll(savedBannersIds)
        }

        // With nothing stored yet, only the hidden names of subject banners are checked.
        if (bannerIdsList.isEmpty()) {

            // there aren't seen banners.
            banners.filterTo(banners2show) { !isSubjectBanner(it) || !hiddenBannerNames.contains(it.field_mobile_banner_name.toString()) }
        } else {

            // not first show of banners.
            banners.forEach { banner ->

                if (isSubjectBanner(banner)) {

                    // check if the current subject banner is not hidden.
                    if (!hiddenBannerNames.contains(banner.field_mobile_banner_name.toString())) {
                        banners2show.add(banner)
                    }
                } else {
                    if (!bannerIdsList.contains(banner.field_mobile_banner_name.toString())) {
                        banners2show.add(banner)
                    }
                }
            }
        }
    }

    return if (banners2show.isNotEmpty()) banners2show[0] else null
}

private fun getPageParam(entity: BannersData.BannerEntity, key: String): String {
    val params: List<String>? = entity.field_page_param?.split("&")
    var value: String = ""
    params?.forEach { param ->
        if (param.contains(key)) {
            value = param.substringAfter("=", "")
        }
    }
    return value
}

private fun getWebViewTitle(entity: BannersData.BannerEntity): String {
    val wvtParam = getPageParam(entity, "WebViewTitle")
    if (wvtParam.isNotEmpty()) return wvtParam

    return entity.field_linktitlefortextbanner
}

private fun isInternalLink(link: String): Boolean {
    // Links with no parsable host are treated as external.
    val host = Uri.parse(link).host ?: return false
    return listOf(DiscountApplication.networkManager.baseServerNoPortUrl, DiscountApplication.networkManager.appSSOUrl).any { base ->
        val baseHost = Uri.parse(base).host ?: base.substringBefore("/").substringBefore(":")
        // An empty base host never matches, so an unset base URL can't make every link internal.
        baseHost.isNotEmpty() && host.equals(baseHost, ignoreCase = true)
    }
}

private fun String?.hasText(): Boolean = FormatUtils.hasText(this)

private fun Context.isTouchIdEnabled(): Boolean {
    return FingerprintHelper.isBiometricSupported(this)
}

fun hasBurstBeforeLogin(context: Context): Boolean {
    return getBurstBeforeLogin(context) != null
}

fun hasInterruptBanner(context: Context, useSubjectBanners: Boolean): Boolean {
    // A subject burst is offered whenever one exists; a non-subject burst only until the burst is
    // marked shown.
    return (getBurstAfterLogin(context, useSubjectBanners) != null) && (useSubjectBanners || (!useSubjectBanners && !isBurstShown()))
}

fun isBurstShown(): Boolean {
    return this.burstShown
}

fun setBurstShown(shown: Boolean) {
    this.burstShown = shown
}

fun setInitialized(init: Boolean) {
    this.initialized = init
}

fun isInitialized(): Boolean {
    return this.initialized
}
//endregion
}
