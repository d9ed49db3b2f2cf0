/*
 * Fragment for a lobby screen. In onCreate it gets a QuadeDexViewModel scoped to its hosting
 * BaseActivity and sends one analytics event built from string resources. onCreateView inflates
 * the view binding and returns its root. The companion create is the factory that attaches the
 * LobbyHost.
 */
package app.quadedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsEvent
import app.attrs.GoogleAnalyticsTracker
import app.databinding.WorldQuadeDexFragmentBinding
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication
import com.evnovia.discount_business.ui.BaseActivity

class WorldQuadeDexFragment : Fragment() {

    /**
     * Set only through create; a fragment the framework recreates through the no-argument
     * constructor has it null.
     */
    private var host: LobbyHost? = null

    /**
     * lateinit: it is assigned in onCreateView, and reading it earlier throws.
     */
    lateinit var binding: WorldQuadeDexFragmentBinding
    lateinit var viewModel: QuadeDexViewModel
    lateinit var baseActivity: BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be hosted by a BaseActivity, or this cast throws.
        baseActivity = requireActivity() as BaseActivity
        // Scoping to the activity means every fragment of that activity gets the same view model
        // instance, and the instance outlives this fragment's recreation.
        viewModel = ViewModelProvider(baseActivity).get(QuadeDexViewModel::class.java)
        val event = AnalyticsEvent(getString(R.string.google_analytics_main_menu_event_lobby),
                getString(R.string.google_analytics_current_account_world_action_lobbyScreenView),
                getString(R.string.google_analytics_buisnessPortfolio_lc)
        )
        event.addParameter(GoogleAnalyticsTracker.AnalyticsParam.PROCESS_NAME.value,
                getString(R.string.google_analytics_currentAccountLobby_process_name))
        // Runs on every onCreate, so a fragment recreated after a configuration change sends the
        // event again.
        DiscountApplication.googleAnalyticsTracker.sendEvent(requireContext(), event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WorldQuadeDexFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object LobbyFragmentFactory {
        /**
         * Builds the fragment with its no-argument constructor, then sets host directly instead of
         * passing it through arguments.
         */
        fun create(host: LobbyHost?): WorldQuadeDexFragment {
            val fragment = WorldQuadeDexFragment()
            fragment.host = host
            return fragment
        }
    }

    interface LobbyHost {

    }
}
