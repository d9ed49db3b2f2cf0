/*
 * Reads and writes one boolean flag, "needTutorial", in the private shared preferences file named
 * by R.string.shared_preferences.
 */
package com.evnovia.discount_business.utils

import android.content.Context

import com.ideomobile.DiscountBusiness.R

/**
 * Tutorial need accessor
 *
 */
class TutorialPrefs {

    companion object {
        private val Key: String = "needTutorial"

        private fun getTutorialKey(): String {
            return Key
        }

        /**
         * Returns true until a value has been stored, since a missing key defaults to true.
         */
        fun needsTutorial(context: Context): Boolean {
            return context.getSharedPreferences(
                context.resources.getString(R.string.shared_preferences),
                Context.MODE_PRIVATE
            ).getBoolean(getTutorialKey(), true)
        }

        fun setNeedsTutorial(context: Context, needsTutorial: Boolean) {
            val editor = context.getSharedPreferences(
                context.resources.getString(R.string.shared_preferences),
                Context.MODE_PRIVATE
            )
                .edit()
            editor.putBoolean(getTutorialKey(), needsTutorial)
            // commit writes synchronously on the calling thread, and its result is ignored.
            editor.commit()
        }
    }

}
