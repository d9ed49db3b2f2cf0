/*
 * Shows reset_app_layout, the screen PortFragment opens after a line change or data clear; back
 * presses are ignored, so the back key does not close it.
 */
package com.evnovia.discount_business.ui.ports

import android.os.Bundle
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.DeferredDialogActivity

class ResetAppActivity : DeferredDialogActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.reset_app_layout)
    }

    override fun onBackPressed() {
        // disable back button
    }
}
