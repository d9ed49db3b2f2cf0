package com.evnovia.discount_business.ui.my_profile.my_account_lobby

import androidx.fragment.app.DialogFragment

/**
 * The email update dialog of the my-account lobby; its host shows the dialog's errors.
 */
class UpdateMailDialog : DialogFragment() {

    interface UpdateMailListener {
        fun showError(error: String)
    }
}
