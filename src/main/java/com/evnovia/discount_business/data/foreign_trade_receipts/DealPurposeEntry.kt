/*
 * Holds one deal-purpose record as strings and classifies it by fixed DealPurpose and Simul code
 * pairs.
 */
package com.evnovia.discount_business.data.foreign_trade_receipts

data class DealPurposeEntry(
        val DealPurpose: String,
        val DealPurposeDesc: String,
        val DeductionSw: String,
        val ImResponse: String,
        val Simul: String,
        val SpecialSimulSw: String,
        val TaxAspect: String,
        val TaxExempt: String,
        val VatExempt: String
) {
    /**
     * Returns false only for the four listed pairs, e.g. DealPurpose "10" with Simul "427"; "10"
     * with "428" returns true.
     */
    fun isForeignCitizenPurpose(): Boolean {
        //17 SimulCode 482  //10 SimulCode 427 //11 SimulCode 428
        return !((DealPurpose == "17" && Simul == "482") ||
                (DealPurpose == "10" && Simul == "427") ||
                (DealPurpose == "11" && Simul == "428") ||
                (DealPurpose == "24" && Simul == "483"))
    }

    /**
     * The "17"/"482" pair is also excluded above, so true here means isForeignCitizenPurpose
     * returns false.
     */
    fun isIsraelCitizenAndMyselfTransPurpose(): Boolean {
        //17 SimulCode 482
        return (DealPurpose == "17" && Simul == "482")
    }


}
