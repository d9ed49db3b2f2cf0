/*
 * Loads the cards available for an action by sending a network request with the current account id
 * and the action's code. Each load creates a new live data object, and the presenter observes the
 * one it returns. `observeCardActions` then removes that owner's observers from the most recent
 * one.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.ResponseHolder
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.data.creditCards.CardActionsData
import com.evnovia.discount_business.data.creditCards.CardActionsParams
import com.evnovia.discount_business.network.requests.creditCards.CardActionsRequest
import com.evnovia.discount_business.ui.credit_cards_nabat.credit_cards_actions.CreditCardActionActivity.ActionType

internal class CreditCardActionViewModel: ViewModel() {

	/**
	 * This field is reassigned on every load, so `observeCardActions` only affects the latest
	 * request's live data.
	 */
	private var cardsLiveData = MutableLiveData<ResponseHolder<CardActionsData>>()

	private fun sendCardActionRequest(type: ActionType) {
		// The request gets the same live data object that `loadCardActions` returns.
		// `loadCardActions` therefore has to replace the field before calling this.
		val request = CardActionsRequest(cardsLiveData)
		request.setParams(CardActionsParams(DiscountApplication.cacheManager.currentAccountId, type.code))
		DiscountApplication.networkManager.sendAsync(request)
	}

	fun loadCardActions(type: ActionType): LiveData<ResponseHolder<CardActionsData>> {
		// A fresh instance means a new observer never gets the last value held from an earlier
		// load.
		cardsLiveData = MutableLiveData()
		sendCardActionRequest(type)

		return cardsLiveData
	}

	fun observeCardActions(lifecycleOwner: LifecycleOwner) {
		cardsLiveData.removeObservers(lifecycleOwner)
	}
}
