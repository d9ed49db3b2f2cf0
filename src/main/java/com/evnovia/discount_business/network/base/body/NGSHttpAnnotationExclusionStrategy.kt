package com.evnovia.discount_business.network.base.body

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.evnovia.discount_business.data.checkDeposit.CreateCheckRecognitionParams

class NGSHttpAnnotationExclusionStrategy : ExclusionStrategy {
    /**
     * No whole class is excluded. Filtering happens per field only.
     */
    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }

    // The check image is sent separately and is left out of the serialized body
    override fun shouldSkipField(field: FieldAttributes?): Boolean =
            field!!.let {
                // Only the CheckImage field of CreateCheckRecognitionParams is skipped. A field of
                // that name on any other class is still serialized. A null field throws here
                // because of the !! above.
                field.declaringClass == CreateCheckRecognitionParams::class.java
                        && field.name == "CheckImage"
            }
}
