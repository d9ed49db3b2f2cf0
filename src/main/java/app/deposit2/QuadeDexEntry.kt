package app.deposit2

import java.io.Serializable

/**
 * Every field is nullable, so any value may be missing and callers must handle null. As a data
 * class it gets equals, hashCode and copy over all these fields; toString is overridden below.
 * Serializable lets an instance be written whole, so each field type must stay serializable. Item
 * counts and ActualBillQuantity or ActualBillAmount are kept separately, and nothing here checks
 * that they agree with DeclarationAmount or DeclarationQuantity.
 */
data class QuadeDexEntry(
    val AccountNum:String?,
    val CreateDate:String?,
    val CreateTime:String?,
    val DeclarationAmount:Double?,
    val DeclarationQuantity:Double?,
    val DeclarationStatusCode:String?,
    val DeclarationStatusDescription:String?,
    val DepositDate:String?,
    val ReportDate:String?,
    val EnvelopeNum:Int?,
    val DeclaresFirstName:String?,
    val DeclaresLastName:String?,
    val Barcode:String?,
    val Item200:Int?,
    val Item100:Int?,
    val Item50:Int?,
    val Item20:Int?,
    val Item10:Int?,
    val Item5:Int?,
    val Item2:Int?,
    val Item1:Int?,
    val Item050:Int?,
    val Item010:Int?,

    val RecordType:String?,
    val ActualBillQuantity:String?,
    val ActualBillAmount:String?,
    val DepositNumber:String?,
    val BranchReport:String?


    ):Serializable{
    // Keeps the entity name used in the textual form of this record
    override fun toString(): String =
        "BusinessCaseViewQuadeDexEntryEntity(AccountNum=$AccountNum, CreateDate=$CreateDate" +
            ", CreateTime=$CreateTime, DeclarationAmount=$DeclarationAmount, DeclarationQuantity=" +
            "$DeclarationQuantity, DeclarationStatusCode=$DeclarationStatusCode" +
            ", DeclarationStatusDescription=$DeclarationStatusDescription, DepositDate=$DepositDate" +
            ", ReportDate=$ReportDate, EnvelopeNum=$EnvelopeNum, DeclaresFirstName=" +
            "$DeclaresFirstName, DeclaresLastName=$DeclaresLastName, Barcode=$Barcode, Item200=" +
            "$Item200, Item100=$Item100, Item50=$Item50, Item20=$Item20, Item10=$Item10" +
            ", Item5=$Item5, Item2=$Item2, Item1=$Item1, Item050=$Item050, Item010=" +
            "$Item010, RecordType=$RecordType, ActualBillQuantity=$ActualBillQuantity" +
            ", ActualBillAmount=$ActualBillAmount, DepositNumber=$DepositNumber, BranchReport=" +
            "$BranchReport)"
}
