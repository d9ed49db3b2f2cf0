/*
 * Declares one path constant that only this file can see.
 */
package com.evnovia.discount_business.network.requests.information

private const val HttpRequestUrlUniqueSuffixInformation = "he/information/mob_business"
