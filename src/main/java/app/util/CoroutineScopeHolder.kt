/*
 * Open base class that takes a CoroutineScope and keeps it private.
 */
package app.util

import kotlinx.coroutines.CoroutineScope

open class CoroutineScopeHolder(private val coroutineScope: CoroutineScope)
