/*
 * Fetches content-module data and turns the returned DropalData into strings, styled text and
 * module URLs. requestInformation starts a request for a module name. The companion's lookups read
 * the response's informationData.info list. They match entries either by exact title or by a title
 * template where "indexCode" stands for a number. The build functions combine matched texts and
 * links into spannable text, and buildModuleUrl picks one of two relative URL forms from a pilot
 * flag, the cached module list and the bank.
 */
package com.evnovia.discount_business.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.network.requests.information.InformationRequest
import com.evnovia.discount_business.ui.ActionBannerTab

import app.content.DropalData
import app.content.Info
import app.content.Link

import app.livedata.ResponseHolder
import app.attrs.BankDetails
import app.attrs.PilotScreenMapper

import java.util.Locale

class InfoTextHelper {
    /**
     * Set to the context given to the latest requestInformation call.
     */
    private var context: Context? = null

    fun requestInformation(
        moduleName: String,
        listener: InformationRequest.InformationRequestListener,
        context: Context
    ) {
        this.context = context
        // A new LiveData is made for each call and handed only to the request.
        val liveData = MutableLiveData<ResponseHolder<DropalData>>()
        val request = InformationRequest(liveData, listener)
        request.setParams(moduleName)
        // The method does not wait for or return the response; the caller holds only the listener
        // that was given to the request.
        DiscountApplication.networkManager.sendAsync(request)
    }

    enum class ModuleName(val module: String) {
        DIAMONDS_POPUP_MODULE("MessageWhenDiamondExchangeBranchIsSelected"),
        MULTIPLE_TRANSFERS_SALARIES("MultipleTransfersSalaries"),
        UMBRACO_MODULS("UmbracoModuls"),
        B2C_SME_ONLINE_LOAN_UI_TEXT("OnlineLoanUIText"),
        SME_ONLINE_LOAN_UI_TEXT("SMEAPPOnlineLoanUIText"),
        CHECK_SOLTERIX_MOUDLE("MobileSMELobbyChecks"),
        FOREIGN_CURRENCY_RECEIPTS("ForeignCurrencyReceipts"),
        NEW_DEPOSIT_RECOMMENDATION("NewDepositWithRecommendationUIText"),
        NEW_DEPOSIT_COMMENTS_MOB_SME("NewDepositCommentsMobSME")}

    companion object InfoTextLookup {

        /**
         * Keeps entries whose title is prefix followed by an integer, sorts them by that integer
         * and joins their texts with newlines, where a null text gives an empty line. Example with
         * prefix "Note": titles "Note2", "Note1" and "NoteA" give text(Note1) + "\n" +
         * text(Note2). Returns "" when the list is missing, empty or has no match; equal numbers
         * keep list order because sortedBy is stable.
         */
        fun joinNumberedTitles(response: DropalData?, prefix: String): String {
            val result = ArrayList<Pair<Int, Info>>()
            val info = response?.informationData?.info

            if (info.isNullOrEmpty()) return ""

            for (item in info) {
                val title = item.title
                if (title != null && title.startsWith(prefix)) {
                    // A title that starts with the prefix but whose remainder is not an integer
                    // is skipped.
                    val number = title.removePrefix(prefix).toIntOrNull() ?: continue
                    result.add(Pair(number, item))
                }
            }

            return result.sortedBy { it.first }.joinToString("\n") { it.second.text ?: "" }
        }

        /**
         * Text of the first entry whose title equals titleValue, or "" when there is none or its
         * text is null.
         */
        fun getInfoText(data: DropalData?, titleValue: String): String {
            return findInfoItem(data, titleValue)?.text ?: ""
        }

        /**
         * Gives the same kind of result as getInfoText, but the lookup goes through findInfoEntry.
         */
        fun getTextByTitle(data: DropalData?, titleValue: String): String {
            return findInfoEntry(data, titleValue)?.text ?: ""
        }

        fun getTextOrDefault(
            data: DropalData?,
            titleValue: String,
            defaultValue: String
        ): String {

            // defaultValue is used when no entry matches, or when the entry's text is null or
            // empty.
            val text = findInfoItem(data, titleValue)?.text
            return if (text.isNullOrEmpty()) defaultValue else text

        }

        /**
         * Collects entries whose title equals titleValue with "indexCode" replaced by some j from
         * 0 to list size − 1, keyed by title. Example: with 4 entries, template "Row_indexCode"
         * matches "Row_0" to "Row_3", so "Row_7" is left out. Duplicate titles keep the later
         * entry, and the HashMap has no order. A template without "indexCode" stores only exact
         * matches.
         */
        fun getInfoMapByTitle(data: DropalData?, titleValue: String): HashMap<String, Info> {

            val mapInfo = hashMapOf<String, Info>()

            data?.informationData?.info?.let { infoList ->
                infoList.indices.forEach { i ->
                    infoList.indices.forEach { j ->
                        if (infoList[i].title == titleValue.replace("indexCode", j.toString())) {
                            infoList[i].title?.let { mapInfo[it] = infoList[i] }
                        }
                    }
                }
            }

            return mapInfo

        }

        /**
         * Text of the loan purpose whose code entry ("Purpose_N_code") holds purposeCode, read from
         * the matching "Purpose_N_desc" entry; empty when no entry has that code.
         */
        fun getLoanPurposeText(data: DropalData?, purposeCode: String): String {
            // If several code entries hold purposeCode, the one picked follows the HashMap's
            // iteration order.
            val codeEntry = getInfoMapByTitle(data, "Purpose_indexCode_code").values.firstOrNull { it.text == purposeCode }
            // Example: a match on "Purpose_2_code" reads the text of "Purpose_2_desc".
            return codeEntry?.title?.let { getInfoText(data, it.removeSuffix("_code") + "_desc") } ?: ""
        }

        fun getLinkAnchorText(data: DropalData?, titleValue: String, default: String?): String {
            val info = findInfoItem(data, titleValue)
            // Falls back to default when the entry, its link or the anchor text is null, and then
            // to ""; an empty anchor text is returned as it is.
            val linkText = info?.link?.anchorText ?: default
            return linkText ?: ""
        }

        fun getLinkHref(data: DropalData?, titleValue: String, default: String?): String {
            val info = findInfoItem(data, titleValue)
            // Uses the same fallback chain as getLinkAnchorText, applied to href.
            val href = info?.link?.href ?: default
            return href ?: ""
        }

        /**
         * Each line is "• ", the item's text with its link applied by buildLinkedText, and "\n",
         * so the result ends with a newline; it is empty when nothing matches.
         */
        fun buildBulletList(data: DropalData?, titleValue: String, context: Context): SpannableString {
            val spannableStringBuilder = SpannableStringBuilder("")
            // Items are ordered by the part of their title that stands in place of "indexCode"
            val listOfItems = getInfoMapByTitle(data, titleValue).values.toList().sortedBy {
                // A title whose middle part is not an integer gets a null key, which sorts before
                // all numbered ones.
                it.title
                    ?.removePrefix(titleValue.substringBefore("indexCode"))
                    ?.removeSuffix(titleValue.substringAfter("indexCode"))
                    ?.toIntOrNull()
            }

            // Line n takes its text from the title numbered n (counting from 1) but its link from
            // the n-th item in sorted order; these are the same entry when numbers run 1, 2, 3
            // without gaps.
            listOfItems.forEachIndexed { index, informationItem ->
                val itemText = getInfoText(data, titleValue.replace("indexCode", (index + 1).toString()))

                spannableStringBuilder.append("• ")
                spannableStringBuilder.append(buildLinkedText(itemText, informationItem, context))
                spannableStringBuilder.append("\n")
            }

            return SpannableString.valueOf(spannableStringBuilder)
        }

        /**
         * Picks one of three forms. A text starting with "Link" gets every "Link" replaced by the
         * anchor text. A text with no usable anchor or href stays plain. Otherwise the anchor is
         * added on its own line and made clickable.
         */
        fun buildLinkedText(text: String, info: Info, context: Context): SpannableStringBuilder {
            return when {
                text.startsWith("Link") -> {
                    val anchorText = info.link?.anchorText ?: ""
                    // Example: "Link for details" with anchor "Terms" becomes "Terms for details"
                    // with a span over 0 to 5; with no link, "Link" is simply removed.
                    val finalText = text.replace("Link", anchorText)

                    info.link?.let { link ->
                        val spannable = SpannableStringBuilder(finalText)
                        // An empty anchorText gives start and end of 0, so the span covers
                        // nothing.
                        val start = finalText.indexOf(anchorText)
                        val end = start + anchorText.length

                        spannable.setSpan(LinkSpan(link, context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Returns from buildLinkedText itself because let is inline, skipping the
                        // plain result below.
                        return spannable
                    }

                    SpannableStringBuilder(finalText)
                }

                // Also reached when link is null, since both safe calls then give null.
                info.link?.anchorText.isNullOrEmpty() || info.link?.href.isNullOrEmpty() -> SpannableStringBuilder(text)

                else -> {
                    val builder = SpannableStringBuilder(text)
                    val anchorText = info.link?.anchorText ?: ""
                    builder.append("\n$anchorText")

                    // The span covers the appended anchor line at the end of the builder.
                    val start = builder.length - anchorText.length
                    // Example: text "Read more" (9 chars) and anchor "Here" give "Read more\nHere"
                    // of length 14, so the span runs from 10 to 14.
                    val end = start + anchorText.length

                    info.link?.let {
                        builder.setSpan(LinkSpan(it, context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                    builder
                }
            }
        }

        /**
         * A click fires ACTION_VIEW with link.href parsed as a Uri, started from the context
         * captured when the span was built.
         */
        class LinkSpan(
            private val link: Link,
            private val context: Context
        ) : ClickableSpan() {
            override fun onClick(view: View) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link.href))
                context.startActivity(browserIntent)
            }
        }

        /**
         * Concatenates, in list order and with no separator, every entry with non-empty text, each
         * passed through buildLinkedText; the result is empty when data or its list is null.
         */
        fun buildAllTexts(data: DropalData?, context: Context): SpannableStringBuilder {
            val combinedText = SpannableStringBuilder("")

            data?.informationData?.info?.forEach { info ->
                val text = info.text
                if (!text.isNullOrEmpty()) {
                    combinedText.append(buildLinkedText(text, info, context))
                }
            }
            return combinedText
        }

        /**
         * With the IS_DRUPAL_ON pilot off, the result is always the Umbraco URL. With it on, a
         * missing module list gives the mobile URL, a cached module gives the Umbraco URL, and any
         * other module gives the mobile URL.
         */
        fun buildModuleUrl(module: String): String{
            return if (PilotScreenMapper.isPilotEnabled(ActionBannerTab.MenuAction.IS_DRUPAL_ON)) {
                val modulesCount = DiscountApplication.cacheManager.getUmbracoModules()
                if (modulesCount != null) {
                    // Checked before the list lookup, so "UmbracoModuls" goes to buildMobileUrl
                    // even when the cached list contains it.
                    if (module.lowercase(Locale.getDefault()).startsWith("umbraco")) {
                        Log.i("SALT util", "GO TO DROPAL")
                        buildMobileUrl(module)
                    } else if (modulesCount.contains(module)) {
                        Log.i("SALT util", "GO TO UMBRACO")
                        buildUmbracoUrl(module)
                    } else {
                        Log.i("SALT util", "GO TO SALT")
                        buildMobileUrl(module)
                    }
                } else {
                    Log.i("SALT util", "GO TO DROPAL")
                    buildMobileUrl(module)

                }

            } else {
                Log.i("SALT util", "GO TO UMBRACO")
               buildUmbracoUrl(module)
            }
        }
        private fun findInfoItem(data: DropalData?, titleValue: String?): Info? {
            // The title comparison is exact and case-sensitive; the first match wins, so later
            // entries with the same title are never read.
            return data?.informationData?.info?.firstOrNull { it.title == titleValue }
        }

        private fun findInfoEntry(data: DropalData?, titleValue: String?): Info? {
            // Performs the same first-match search as findInfoItem, but reads each element through
            // a safe call.
            return data?.informationData?.info?.firstOrNull { it?.title == titleValue }
        }
        private fun buildMobileUrl(module: String): String {
            // Builds a relative path without a host; for the Discount bank and module "X" it is
            // "DB/he/information/mob_business/X", and any other bank uses "MB".
            val prefix = if (DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Discount) "DB" else "MB"
            return "$prefix/he/information/mob_business/$module"
        }

        private fun buildUmbracoUrl(module: String): String {
            // Also relative; the module name is appended to the query as is, the language is fixed
            // to he-IL, and "dbu" or "mbu" is chosen like buildMobileUrl's prefix.
            val prefix = if (DiscountApplication.bankDetails.getBank() == BankDetails.Bank.Discount) "dbu" else "mbu"
            return "$prefix/API/Modules/GetMoreInfo?language=he-IL&og=mob_business&moduleName=$module"
        }



    }
}
