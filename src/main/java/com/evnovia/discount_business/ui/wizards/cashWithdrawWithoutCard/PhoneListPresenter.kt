/*
 * Creates a PhoneListAdapter over the view model's tags and hands it to the listener, which also
 * receives the phone the user selects. start must be called before the adapter field is read.
 */
package com.evnovia.discount_business.ui.wizards.cashWithdrawWithoutCard

import android.content.Context
import cardless.atm.CardlessWithdrawViewModel

class PhoneListPresenter(private var context: Context?, private var listener: PhoneListListener, private var viewModel: CardlessWithdrawViewModel ) {
    private lateinit var adapter:PhoneListAdapter


    fun start() {
        // Every call to start builds a new adapter over the same tags list.
        adapter = PhoneListAdapter(context, viewModel.tags, listener)
        listener.onAdapterReady(adapter)
    }

    interface PhoneListListener{
        fun onAdapterReady(adapter: PhoneListAdapter)

        fun onPhoneSelected(phone:String)


    }







}
