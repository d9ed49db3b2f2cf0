/*
 * Drives the wizard's currency-selection step. populate runs only when this logic's step equals
 * the view's stepId; it loads linked accounts, chains to the currency-list request, and then
 * builds a CurrencyListAdapter from three disjoint groups: held currencies, a fixed popular set,
 * and remote currencies sorted by symbol. Tapping a held currency removes the account-creation
 * steps; tapping any other currency starts a foreign simulation, and its AccountTrackTaarif flag
 * decides whether AccountCreation and CreationSummary are inserted after CreditCurrency. Progress
 * stays visible across the chained loads until a callback hides it, and failures show an error
 * popup.
 */
package com.evnovia.discount_business.ui.wizards.ForeignExchange

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.data.BaseResponseData
import com.evnovia.discount_business.data.Foreign.CALinkedAccountsDetailsData
import com.evnovia.discount_business.data.Foreign.CreateForeignAccountData
import com.evnovia.discount_business.data.Foreign.CurrencyListResponse
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import app.livedata.ResponseObserver
import com.evnovia.discount_business.ui.wizards.ForeignExchange.BaseAccountSelector.AccountItem
import com.evnovia.discount_business.ui.wizards.ForeignExchange.BaseAccountSelector.AccountSelectorView

class ForeignExchangeCurrencyStepLogic(
    context: Context?,
    view: AccountSelectorView?,
    viewModel: ForeignExchangeWizardViewModel?,
    lifecycleOwner: LifecycleOwner,
    private val step: Int,
) : LinkedCreditSelector (
    context,
    view,
    viewModel,
    lifecycleOwner,
) {
    
    /**
     * Casts context to ActionBannerTab to reach its fragment manager; the message is null when the
     * error itself is null.
     */
    private fun showErrorPopup(message: String?) {
        val generickPopupFragment = GenericPopupFragment.PopupBuilder(context)
            .setIcon(R.drawable.img_popup_red_alert)
            .setMessage(message)
            .setRightButtonRes(R.string.general_approval)
            .build()
        generickPopupFragment.showDialog((context as ActionBannerTab).supportFragmentManager)
    }

    /**
     * Inserts right after CreditCurrency, e.g. [A, CreditCurrency, B] becomes [A, CreditCurrency,
     * AccountCreation, CreationSummary, B]; nothing is inserted when AccountCreation is already
     * there, so repeated calls add no duplicates.
     */
    private fun insertAccountSteps() {
        val tempSteps = viewModel.conversionSteps
        if (!tempSteps.contains(ForeignExchangeWizardLogic.WizardStep.AccountCreation)) {
            val index = tempSteps.indexOf(ForeignExchangeWizardLogic.WizardStep.CreditCurrency)
            tempSteps.add(index + 1, ForeignExchangeWizardLogic.WizardStep.AccountCreation)
            tempSteps.add(index + 2, ForeignExchangeWizardLogic.WizardStep.CreationSummary)
        }
        viewModel.resetConversionSteps(tempSteps)
        view.onSelectionDone()
    }

    /**
     * Edits the step list in place; updateSteps then sets the credit-account step for the chosen
     * currency.
     */
    private fun removeAccountSteps() {
        // remove leaves the list unchanged when a step is absent, so this is also fine after a
        // previous removal.
        val tempSteps = viewModel.conversionSteps
        tempSteps.remove(ForeignExchangeWizardLogic.WizardStep.AccountCreation)
        tempSteps.remove(ForeignExchangeWizardLogic.WizardStep.CreationSummary)
        updateSteps()
        view.onSelectionDone()
    }

    /**
     * The selection is stored in the view model before the simulation request; progress stays
     * shown until CreateAccountCallback hides it.
     */
    private fun setSelectedCurrency(item: AccountItem) {
        viewModel.setSelectedCurrency(item)
        view.showProgress()
        viewModel.createForeignSimulation().observe(
            lifecycleOwner,
            ResponseObserver(
                CreateAccountCallback(),
            ),
        )
    }

    /**
     * User currencies are built first because the popular and remote groups filter against them;
     * storing them in availableCurrencies lets the click handler tell held currencies from new
     * ones.
     */
    private fun buildCurrencyAdapter(response: CurrencyListResponse?) {
        val userCurrencies: ArrayList<AccountItem> = buildItems(buildAccountMap())
        viewModel.availableCurrencies = userCurrencies
        val popularCurrencies: ArrayList<AccountItem> = buildPopularCurrencies(userCurrencies)
        val otherCurrencies: ArrayList<AccountItem> =
            buildRemoteCurrencies(userCurrencies, popularCurrencies, response)
        val selectedSymbol: String? = getSelectedCategory()

        adapter =
            CurrencyListAdapter(
                popularCurrencies,
                userCurrencies,
                otherCurrencies,
                selectedSymbol,
                context,
                CurrencyItemClickHandler(),
            )
        view.setAdapter(adapter)
    }

    /**
     * A symbol is skipped if it is already held, already popular, or equal to accountCategory; a
     * missing response gives an empty list.
     */
    private fun buildRemoteCurrencies(
        userCurrencies: ArrayList<AccountItem>,
        popularCurrencies: ArrayList<AccountItem>,
        response: CurrencyListResponse?,
    ): ArrayList<AccountItem> {
        var otherCurrencies: ArrayList<AccountItem> = ArrayList()
        val addedCurrencies: ArrayList<AccountItem> = ArrayList()
        addedCurrencies.addAll(userCurrencies)
        addedCurrencies.addAll(popularCurrencies)
        val selectedCurrency = viewModel.accountCategory
        // Reads only the second language entry; getOrNull(1) yields null when there are fewer than
        // two, leaving the list empty.
        response?.currencyListQuery?.languageEntry?.getOrNull(1)?.currencyEntry?.let {
            it.forEach { currency ->
                if (!containsSymbol(currency.currencySymbol!!, addedCurrencies) && currency.currencySymbol != selectedCurrency) {
                    otherCurrencies.add(
                        AccountItem(
                            currency.currencySymbol!!,
                            currency.currencyLongName,
                            getPriority(currency.currencySymbol!!),
                        ),
                    )
                }
            }
        }
        otherCurrencies.sortWith(CurrencyNameComparator())
        return otherCurrencies
    }

    /**
     * Keeps enum declaration order minus held symbols and the account category; e.g. holding USD
     * with category EUR leaves GBP, CHF, CAD, JPY.
     */
    private fun buildPopularCurrencies(userCurrencies: ArrayList<AccountItem>): ArrayList<AccountItem> {
        var popularCurrencies: ArrayList<AccountItem> = ArrayList()
        val selectedCurrency = viewModel.accountCategory
        for (popular in CurrencyCode.values()) {
            if (!containsSymbol(popular.name, userCurrencies) && popular.name != selectedCurrency) {
                popularCurrencies.add(
                    AccountItem(
                        popular.name,
                        popular.description,
                        getPriority(popular.name),
                    ),
                )
            }
        }
        return popularCurrencies
    }

    /**
     * Linear scan by key with no early exit; an empty list gives false.
     */
    private fun containsSymbol(
        symbol: String,
        addedCurrencies: ArrayList<AccountItem>,
    ): Boolean {
        var contains = false
        addedCurrencies.forEach {
            if (symbol == (it.key)) {
                contains = true
            }
        }
        return contains
    }

    /**
     * Fixed set of popular codes, each mapped to a literal display name; the when covers every
     * constant, so it needs no else branch.
     */
    enum class CurrencyCode {
        USD,
        EUR,
        GBP,
        CHF,
        CAD,
        JPY,
        
        ;

        val description: String
            get() =
                when (this) {
                    USD -> "דולר אמריקאי"
                    GBP -> "לירה שטרלינג"
                    CHF -> "פרנק שוויצרי"
                    CAD -> "דולר קנדי"
                    EUR -> "אירו (אחוד אירופי)"
                    JPY -> "יין יפני"
                }
    }

    /**
     * Does nothing unless this instance's step is the view's current step.
     */
    override fun populate() {
        if (step == view.stepId) {
            view.showProgress()
            viewModel.fetchLinkedAccounts().observe(
                lifecycleOwner,
                ResponseObserver(
                    AccountDetailsCallback(),
                ),
            )
        }
    }

    /**
     * Extends the parent map with linked-account currencies; a symbol already present keeps the
     * parent's description, and accountCategory is never added here.
     */
    override fun buildAccountMap(): HashMap<String, String> {
        val currencyMap: HashMap<String, String> = super.buildAccountMap()
        val selectedCurrency = viewModel.accountCategory
        viewModel.linkedMainAccountEntry?.linkedAccountsBlock?.let {
            it.linkedAccountEntry.forEach { laec ->
                if (!currencyMap.containsKey(laec.accountCurrencySymbol!!) &&
                    (laec.accountCurrencySymbol != selectedCurrency)
                ) {
                    currencyMap[laec.accountCurrencySymbol!!] = laec.currencyLongDesc
                }
            }
        }
        return currencyMap
    }

    inner class AccountDetailsCallback : ResponseObserver.ResultListener<CALinkedAccountsDetailsData> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: CALinkedAccountsDetailsData?,
        ) {
            view.hideProgress()
            showErrorPopup(error?.msgText)
        }

        /**
         * Does not hide progress, because loading continues with the currency list.
         */
        override fun onSuccess(data: CALinkedAccountsDetailsData?) {
            viewModel.requestCurrencyList().observe(
                lifecycleOwner,
                ResponseObserver(
                    CurrencyListCallback(),
                ),
            )
        }
    }

    inner class CurrencyItemClickHandler : CurrencyListAdapter.CurrencyClickListener {
        /**
         * onAccountSelected runs for every tap; availableCurrencies, set in buildCurrencyAdapter,
         * then decides whether account creation is needed.
         */
        override fun onCurrencyClick(item: AccountItem) {
            onAccountSelected(item.key)
            if (containsSymbol(item.key, viewModel.availableCurrencies)) {
                removeAccountSteps()
            } else {
                setSelectedCurrency(item)
            }
        }
    }

    inner class CurrencyListCallback : ResponseObserver.ResultListener<CurrencyListResponse> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: CurrencyListResponse?,
        ) {
            view.hideProgress()
            showErrorPopup(error?.msgText)
        }

        override fun onSuccess(data: CurrencyListResponse?) {
            view.hideProgress()
            buildCurrencyAdapter(data)
        }
    }

    inner class CreateAccountCallback : ResponseObserver.ResultListener<CreateForeignAccountData> {
        override fun onFail(
            error: BaseResponseData.DiscountResponseError?,
            data: CreateForeignAccountData?,
        ) {
            view.hideProgress()
            showErrorPopup(error?.msgText)
        }

        /**
         * Only the exact value "N" removes the steps; any other value, including null when data is
         * missing, inserts them.
         */
        override fun onSuccess(data: CreateForeignAccountData?) {
            view.hideProgress()
            val trackTaarif = data?.CreateForeignAccount?.AccountTrackTaarif
            if (trackTaarif != "N") {
                insertAccountSteps()
            } else {
                removeAccountSteps()
            }
        }
    }

    /**
     * Orders by symbol with case-sensitive String.compareTo, e.g. NOK and AUD sort as AUD, NOK;
     * null items are asserted non-null.
     */
    class CurrencyNameComparator : Comparator<AccountItem> {
        override fun compare(
            o1: AccountItem?,
            o2: AccountItem?,
        ): Int = o1?.key!!.compareTo(o2?.key!!)
    }
}
