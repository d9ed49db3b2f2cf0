/*
 * Gives an Activity's identity hash, which ignores any overridden hashCode, so each instance can
 * be tracked.
 */
package app.lifecycle

import android.app.Activity

fun Activity.getIdentityHash(): Int {
    return System.identityHashCode(this)
}
