package com.evnovia.discount_business.data.Foreign

data class SubPurposeEntry(
    val SubPurposCode: String,
    val SubPurposName: String
) {
    /**
     * The printed name reads PurposeBlockX, not SubPurposeEntry, so logs will not match the class
     * name.
     */
    override fun toString(): String = "PurposeBlockX(SubPurposCode=$SubPurposCode, SubPurposName=$SubPurposName)"
}
