/*
 * Maps each card type code to a text color resource and a gradient drawable resource, picking a
 * per-bank table from the bank set in DiscountApplication.bankDetails. getGradient and
 * getInfoColor read the bank on every call and pass to the matching when table, where the first
 * matching branch wins and any code not listed falls to green. fromName turns a nullable string
 * into a type and returns UNDEFINE for null or unknown names.
 */
package com.evnovia.discount_business.ui.credit_cards_nabat

import app.attrs.BankDetails
import com.ideomobile.DiscountBusiness.R
import com.evnovia.discount_business.DiscountApplication

enum class CreditCardType {
     DA,
     DC,
     DG,
     MA,
     PC,
     RA,
     R1,
     R2,
     R3,
     VA,
     VB,
     VE,
     VF,
     VG,
     VU,
     VW,
     V3,
     V4,
     DJ,//Black
     DP,//Black
     D2,//Black
     IN,//Black
     MJ,//Black
     VJ,//Black
     VO,//Black
     VK,
     R8,
     D1,
     D4,
     D5,
     D6,
     D7,
     MC,//GOLD
     VD,//GOLD
     VH,//GOLD
     V5,//GOLD
     MG,
     R7,
     VP,
     VQ,
     MR,
     /**
      * Gets the gray gradient under both banks, but a green info color.
      */
     EXTERNAL_CARD,
     LE,
     LA,
     LD,//GOLD
     LJ,//BLACK
     LU,
     LW,
     L3,
     L4,
     L5,//GOLD
     XA,
     XB,//GOLD
     XC,//BLACK
     XN,
     Y1,
    /**
     * Returned by fromName for null or unmatched names; no table lists it, so it always takes the
     * green else branches.
     */
    UNDEFINE
    ;


    /**
     * The when has no else, so every Bank value needs its own branch here and in getInfoColor; the
     * result follows whatever bank is set at call time.
     */
    fun getGradient(): Int {
        return when (DiscountApplication.bankDetails.bank) {
            BankDetails.Bank.Discount -> getGradientForDiscount()
            BankDetails.Bank.Mercantile -> getGradientForMercantile()
        }
    }

    fun getInfoColor(): Int {
        return when (DiscountApplication.bankDetails.bank) {
            BankDetails.Bank.Discount -> getInfoColorForDiscount()
            BankDetails.Bank.Mercantile -> getInfoColorForMercantile()
        }
    }

    /**
     * The black and gold groups are the same as in getGradientForDiscount, so text color and
     * gradient agree; for example, XC gives black for both.
     */
    fun getInfoColorForDiscount() = when (this) {
        EXTERNAL_CARD -> R.color.credit_card_green
        DJ, DP, D2, IN, MJ, VJ, VO, D7, XC, XN, LJ -> R.color.credit_card_black
        MC, VD, VH, V5, XB, LD, L5 -> R.color.credit_card_gold
        D1, D6 -> R.color.credit_card_blue
        D4, D5 -> R.color.credit_card_purple
        else -> R.color.credit_card_green
    }

    /**
     * Many explicit green branches give the same result as else. VF appears twice and matches on
     * the first branch. Unlike the Discount table, IN and LD are green here.
     */
    fun getInfoColorForMercantile() = when (this) {
        DA, RA, EXTERNAL_CARD, PC, VA, VG, XA, R7, R8, DC, VF, VK -> R.color.credit_card_green
        LA, LD-> R.color.credit_card_green
        VW, VF -> R.color.credit_card_green
        MG, IN -> R.color.credit_card_green
        MJ, VJ, D7 -> R.color.credit_card_black
        L3, L4, L5 -> R.color.credit_card_green
        V5 -> R.color.credit_card_green
        MR -> R.color.credit_card_black
        MC, VD, VH -> R.color.credit_card_gold
        XB -> R.color.credit_card_green
        VE -> R.color.credit_card_green
        VQ -> R.color.credit_card_green
        VP -> R.color.credit_card_green
        VO -> R.color.credit_card_black
        D1, D6 -> R.color.credit_card_blue
        D4, D5 -> R.color.credit_card_purple
        DJ, DP, D2 -> R.color.credit_card_black
        MA -> R.color.credit_card_green
        R1 -> R.color.credit_card_green
        VB -> R.color.credit_card_green
        else -> R.color.credit_card_green
    }

    fun getGradientForDiscount() = when (this) {
        EXTERNAL_CARD -> R.drawable.gradient_gray
        DJ, DP, D2, IN, MJ, VJ, VO, D7, XC, XN, LJ -> R.drawable.gradient_black
        MC, VD, VH, V5, XB, LD, L5 -> R.drawable.gradient_gold
        D1, D6 -> R.drawable.gradient_blue
        D4, D5 -> R.drawable.gradient_purple
        else -> R.drawable.gradient_green
    }

    /**
     * Only MJ, VJ, D7, VO, MR, DJ, DP and D2 get black, and only MC, VH and VD get gold; V5, XB,
     * LD and L5 fall through to green, while Discount makes them gold.
     */
    fun getGradientForMercantile() = when (this) {
        DA, RA, R1, MA, VB -> R.drawable.gradient_green
        EXTERNAL_CARD -> R.drawable.gradient_gray
        VE -> R.drawable.gradient_green
        VW, VF, VU -> R.drawable.gradient_green

        LE, LA -> R.drawable.gradient_green
        MG, IN -> R.drawable.gradient_green
        MJ, VJ, D7 -> R.drawable.gradient_black
        VO -> R.drawable.gradient_black
        L3, L4, L5 -> R.drawable.gradient_green
        MR -> R.drawable.gradient_black
        MC, VH, VD -> R.drawable.gradient_gold
        D1, D6 -> R.drawable.gradient_blue
        D4, D5 -> R.drawable.gradient_purple
        DJ, DP, D2 -> R.drawable.gradient_black
        PC -> R.drawable.gradient_green
        else -> R.drawable.gradient_green
    }

    companion object {
        /**
         * valueOf matches names exactly and throws for unknown ones, so "DJ" gives DJ but "dj"
         * gives UNDEFINE; a null name skips let and the elvis returns UNDEFINE.
         */
        fun fromName(name: String?) = name?.let {
            try {
                CreditCardType.valueOf(name)
            } catch (e: Throwable) {
                UNDEFINE
            }
        } ?: UNDEFINE
    }
}
