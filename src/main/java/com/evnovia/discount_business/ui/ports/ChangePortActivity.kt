/*
 * Hosts the line-change screen by setting its layout and adding one PortFragment to the frame
 * under the tag "change".
 */
package com.evnovia.discount_business.ui.ports

import android.os.Bundle
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.DeferredDialogActivity

class ChangePortActivity : DeferredDialogActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.port_activity_layout)

        // After a recreation the fragment manager restores the fragment it already has, so adding
        // it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frame_port, PortFragment.newInstance(), "change")
                .commit()
        }
    }
}
