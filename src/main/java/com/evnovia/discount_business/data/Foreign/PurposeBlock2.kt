package com.evnovia.discount_business.data.Foreign

data class PurposeBlock2(
    val SubPurposCode: String,
    val SubPurposName: String
) {
    /**
     * The printed name reads PurposeBlockX, not PurposeBlock2, so logs will not match the class
     * name.
     */
    override fun toString(): String = "PurposeBlockX(SubPurposCode=$SubPurposCode, SubPurposName=$SubPurposName)"
}
