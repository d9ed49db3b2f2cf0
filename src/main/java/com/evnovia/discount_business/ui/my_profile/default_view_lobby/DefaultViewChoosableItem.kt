/*
 * Parcelable row shape: the number and label the chooser shows and returns.
 */
package com.evnovia.discount_business.ui.my_profile.default_view_lobby

import android.os.Parcelable

interface DefaultViewChoosableItem: Parcelable {
    val number: String?
    val name: String?
}
