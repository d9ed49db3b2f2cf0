/*
 * Shows the expanded checks or coupons table full screen. It inflates the layout, sets a light
 * status bar on API 23 and above, wires the close icon to finish, prepares the list, and then
 * builds the presenter from the intent extras. The presenter hands over the adapter from its own
 * constructor, so setupRecyclerView must run before initPresenter.
 */
package com.evnovia.discount_business.ui.declaresActions

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.CheckCouponsAmountsExpandLandscapeBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.NoInternetActivity
import recycler.RecyclerSnapHelper

class DeclarationExpandChecksCouponsActivity : NoInternetActivity(), DeclarationExpandPresenter.DeclarationExpandView {

    private lateinit var couponsBinding: CheckCouponsAmountsExpandLandscapeBinding
    private lateinit var presenter: DeclarationExpandPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponsBinding = CheckCouponsAmountsExpandLandscapeBinding.inflate(layoutInflater, null, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With the light status bar flag, the status bar icons draw dark, so they stay visible
            // on the pale grey bar color set next.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = ContextCompat.getColor(this,R.color.pale_grey)
        }
        setContentView(couponsBinding.root)
        couponsBinding.icon.setOnClickListener { closeScreen() }

        setupRecyclerView()
        initPresenter()
    }

    private fun closeScreen() {
        finish()
    }

    private fun setupRecyclerView() {
        couponsBinding.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        // Attach a snap helper to the list
        val snapHelper = RecyclerSnapHelper()
        // The layout manager is set before the snap helper is attached.
        snapHelper.attachToRecyclerView(couponsBinding.recyclerView)
    }

    private fun initPresenter() {
        val details = intent.getParcelableExtra<DeclarationExpandData>("details")
        // The "type" extra is cast to a non-null type, so a missing extra throws here. The details
        // and barcode extras may be null and are passed on as they are.
        val type = intent.getSerializableExtra("type") as DeclarationsActionsPresenter.RecordType
        val barcode = intent.getStringExtra("barcode")
        presenter = DeclarationExpandPresenter(this, this, details, type, barcode)
    }

    override fun setAdapter(adapter: DeclarationExpandAdapter) {
        couponsBinding.recyclerView.adapter = adapter
    }
}
