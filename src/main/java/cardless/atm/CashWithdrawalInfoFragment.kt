/*
 * Shows a pop-up with important information and terms-of-service text, taken by code key from the
 * activity-scoped withdrawal ViewModel. The binding is inflated in onCreateView and filled in
 * onViewCreated, so the views exist before any text or listener is set. Taps on the container or
 * the icon fade the tapped view and go back. Taps on the details area are consumed so they never
 * reach the container. Each listener wraps its work in paired ClickTracer enter and exit calls.
 */
package cardless.atm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.databinding.CashWithdrawInfoPopUpBinding
import app.ui.animation.FadeOutAnimation
import tracing.ClickTracer

internal class CashWithdrawalInfoFragment : Fragment() {

    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: CashWithdrawInfoPopUpBinding
    // Shared ViewModel
    private val viewModel: CardlessWithdrawViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) : View {
        binding = CashWithdrawInfoPopUpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            popUpButtonText.requestFocus()

            // Both strings come from fixed code keys. The title gets the important-info text and
            // the note gets the terms-of-service text.
            val importantInfo = viewModel.getCodeDescription("CellularSMECashWithdrawing.importantInfo")
            val termsOfService = viewModel.getCodeDescription("CellularSMECashWithdrawing.termsOfService")

            popUpTitle.text = importantInfo
            popUpNote.text = termsOfService
            popUpContainer.setOnClickListener(BackClickListener())
            popUpIcon.setOnClickListener(BackClickListener())
            // Consumes taps on the details so they do not fall through to the container and close
            // the pop-up.
            popUpDetails.setOnClickListener(NoOpClickListener())
        }
    }

    private inner class BackClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                FadeOutAnimation.apply(v)
                // activity is null once the fragment is detached. The safe call then skips going
                // back, while the fade still runs.
                activity?.onBackPressed()
            } finally {
                // finally keeps every onClickEnter paired with onClickExit, even if the animation
                // or the back press throws.
                ClickTracer.onClickExit()
            }
        }
    }

    private inner class NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            ClickTracer.onClickEnter(v)
            try {
                // no op
            } finally {
                // The exit call is still made so the tracer sees a matched enter and exit for this
                // tap.
                ClickTracer.onClickExit()
            }
        }
    }
}
