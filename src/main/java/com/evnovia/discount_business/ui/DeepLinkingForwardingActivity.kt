/*
 * Routes a deep-link intent to the login screen when no session data is cached, and to the
 * dashboard otherwise, then finishes itself. The incoming intent is re-targeted rather than
 * copied, so its action, data and extras reach the chosen screen.
 */
package com.evnovia.discount_business.ui

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.dashboard.DashboardActivity
import com.evnovia.discount_business.ui.login.LoginActivity

class DeepLinkingForwardingActivity : AppCompatActivity() {

    private fun forwardToStartScreen(intent: Intent) {
        if (DiscountApplication.cacheManager.getSessionData() == null) {
            intent.setClass(this, LoginActivity::class.java)
        } else {
            intent.setClass(this, DashboardActivity::class.java)
        }

        // With SINGLE_TOP, if an instance of the target is already on top, it receives onNewIntent
        // instead of a second copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or 
            Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        forwardToStartScreen(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        forwardToStartScreen(intent)
    }
}
