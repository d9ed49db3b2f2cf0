/*
 * Hosts the profile screen: it inflates the layout, takes the navigation controller from the
 * embedded nav host and adds a tab strip whose selection is stored in an activity-scoped view
 * model and drives navigation. Results from the company and account choosers are unpacked here and
 * passed to the same view model. navController is set before the tab strip is built, so it is
 * ready before the initial tab is selected with the listener attached.
 */
package com.evnovia.discount_business.ui.my_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MyProfileBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.ui.ActionBannerTab
import com.evnovia.discount_business.ui.ProgressCallback
import com.evnovia.discount_business.ui.account_change.Account
import com.evnovia.discount_business.ui.account_change.Company
import com.evnovia.discount_business.ui.my_profile.default_view_lobby.ChooserActivity
import com.evnovia.discount_business.ui.my_profile.default_view_lobby.DefaultViewLobby
import com.evnovia.discount_business.ui.my_profile.my_account_lobby.UpdateMailDialog
import com.evnovia.discount_business.ui.views.GenericPopupFragment
import com.evnovia.discount_business.ui.views.LobbyTabsView

class MyProfileActivity : ActionBannerTab(), DefaultViewLobby.DefaultViewHost,
    UpdateMailDialog.UpdateMailListener {

    /**
     * Keys for the extras this activity reads from its launching intent; callers get them through
     * the two getters.
     */
    companion object IntentExtras {
        private var lobbyIndexExtra = "lobbyByIntent"
        private var defaultViewExtra = "DefaultAccountLobby"

        fun getLobbyIndexExtraKey():String = lobbyIndexExtra
        fun getDefaultViewExtraKey():String= defaultViewExtra
    }

    /**
     * Tab positions map to these constants by ordinal, so their order must match the order of the
     * my_profile_lobbies string array.
     */
    enum class LobbyType {
        MoreSettingsAndServices,
        Definitions,
        Default_View,
        My_Account
    }


    private lateinit var profileBinding: MyProfileBinding
    /**
     * Resolved on the first getViewModel call from this activity's store and default factory, so
     * every handler here shares one instance.
     */
    private val viewModelLazy = ViewModelLazy(
        ExpandLinkedAccViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private lateinit var navController: NavController




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileBinding = MyProfileBinding.inflate(layoutInflater)
        setContentView(profileBinding.root)
        initNavController()
        profileBinding.avatarContainer.addView(createLobbyView())
        // Tapping the logo closes the screen.
        profileBinding.logoImage.setOnClickListener {
            finish()
        }
    }

    fun showLoading() {
        profileBinding.loadingIndicator.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        profileBinding.loadingIndicator.visibility = View.INVISIBLE
    }

    override fun showError(error: String) {
        // The error shows in a popup whose only button is a confirm button on the right.
        GenericPopupFragment.PopupBuilder(this)
            .setMessage(error)
            .setRightButtonRes(R.string.confirm)
            .build()
            .showDialog(supportFragmentManager)

    }

    protected fun createLobbyView(): View {
        val lobbies = resources.getStringArray(R.array.my_profile_lobbies)
        val lobbyView = LobbyTabsView(applicationContext)
        lobbyView.setLobbies(lobbies)
        lobbyView.setLobbySelectedListener(LobbySelectionHandler())
        // The default-view flag overrides any index extra. With no extras the fallback is
        // values().size - 1 = 3, which selects My_Account.
        if(intent.getBooleanExtra(defaultViewExtra,false)){
            lobbyView.selectTab(LobbyType.Default_View.ordinal)
        }else
        lobbyView.selectTab(intent.getIntExtra(lobbyIndexExtra, LobbyType.values().size - 1))
        return lobbyView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser changes nothing; unknown request codes are also ignored.
        if(resultCode==Activity.RESULT_CANCELED){
            return
        }
        // request codes of the company and account choosers
        when(requestCode){
            1029 -> {handleCompanyExtra(data)}
            1030 ->{handleAccountExtra(data)}
        }
    }


    private fun initNavController() {
        // Requires the layout to hold a NavHostFragment under nav_host_fragment, or the cast
        // throws.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navHost = fragment as NavHostFragment
        navController = navHost.navController
    }

    private fun handleAccountExtra(data:Intent?){
        // A null intent or a missing extra leaves the view model untouched.
        val chosen: Account? = data?.getParcelableExtra(ChooserActivity.chosenItemKey_)
        if(chosen !=null) {
            getViewModel().selectAccount(chosen)
        }
    }

    private fun handleCompanyExtra(data: Intent?){
        val chosen: Company? = data?.getParcelableExtra(ChooserActivity.chosenItemKey_)
        if(chosen !=null) {
            getViewModel().selectCompany(chosen)
        }
    }


    private fun getViewModel() = viewModelLazy.value

    inner class LobbySelectionHandler : ProgressCallback {


        override fun onProgress(index: Int) {
            // The tab index is used directly as the enum ordinal, so it must be in 0..3.
            val chosenLobbyIndex = LobbyType.values()[index]
            // Reselecting the lobby already stored does nothing, so neither the changed flag nor
            // navigation is repeated. A new choice is saved and flagged before the global
            // navigation action for that lobby runs.
            if (chosenLobbyIndex != getViewModel().getLobby()) {
                getViewModel().setLobby(chosenLobbyIndex)
                getViewModel().setLobbyChanged(true)
                when (chosenLobbyIndex) {
                    LobbyType.My_Account -> {
                        navController.navigate(R.id.action_global_go_to_my_account)
                    }
                    LobbyType.Definitions -> {
                        navController.navigate(R.id.action_global_go_to_definitions)
                    }
                    LobbyType.MoreSettingsAndServices -> {
                        navController.navigate(R.id.action_global_go_to_more_settings_and_services_view)
                    }
                    LobbyType.Default_View ->{
                        navController.navigate(R.id.action_global_go_to_default_view)
                    }
                    else -> {

                    }
                }
            }
        }

        override fun isReady(): Boolean = false
    }

}
