package app.bridge

import android.view.MotionEvent
import android.view.View
import interaction.UserInteractionManager
import userinteraction.UserInteractionListener

class UserInteractionBridge(
    private val oneAgentUserInteractionManager: UserInteractionManager
) : UserInteractionListener {
    // Touch events are not forwarded.
    override fun onTouchEvent(rootView: View, event: MotionEvent) {
    }

    // View registrations are not forwarded.
    override fun onViewRegistered(view: View) {
    }
}
