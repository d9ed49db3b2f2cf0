/*
 * Parcelable base passed as the "details" extra. The adapter casts it to the check or coupon
 * envelope detail class.
 */
package com.evnovia.discount_business.ui.declaresActions

import android.os.Parcelable
import java.math.BigDecimal

abstract class DeclarationExpandData : Parcelable{
    abstract val totalAmount :BigDecimal
    abstract val totalQuantity: BigDecimal
    abstract val barcode : String
    abstract val envelopeNum : String
    abstract val declaresFirstName: String
    abstract val declaresLastName: String
    abstract val diffAmount:String
}
