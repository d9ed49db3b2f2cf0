/*
 * Defines TIMEOUT, a public top-level Duration of ten minutes.
 */
package net.rentarex

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

val TIMEOUT: Duration = 10.minutes
