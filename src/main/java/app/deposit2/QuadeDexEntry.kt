/*
 * Models one deposit declaration record as read by Gson, with each PascalCase JSON key mapped to a
 * camelCase property. The record carries declared totals, status, dates, the declarant's name,
 * per-item counts and the actual bill figures. Every property is nullable, so a key absent from
 * the JSON leaves its property null rather than failing. Implementing Serializable lets whole
 * entries be stored or passed through Java serialization, provided every field type stays
 * serializable.
 */
package app.deposit2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and componentN cover all constructor properties, so
 * adding a property changes equality and destructuring order. The toString below replaces the
 * generated one. It labels each value with its JSON key rather than its Kotlin name, and it uses a
 * prefix that differs from the class name. It is written out by hand, so any new property must be
 * added to it as well, or it will be missing from the text.
 */
data class QuadeDexEntry(
    @SerializedName("AccountNum") val accountNum:String?,
    @SerializedName("CreateDate") val createDate:String?,
    @SerializedName("CreateTime") val createTime:String?,
    @SerializedName("DeclarationAmount") val declarationAmount:Double?,
    @SerializedName("DeclarationQuantity") val declarationQuantity:Double?,
    @SerializedName("DeclarationStatusCode") val declarationStatusCode:String?,
    @SerializedName("DeclarationStatusDescription") val declarationStatusDescription:String?,
    @SerializedName("DepositDate") val depositDate:String?,
    @SerializedName("ReportDate") val reportDate:String?,
    @SerializedName("EnvelopeNum") val envelopeNum:Int?,
    @SerializedName("DeclaresFirstName") val declaresFirstName:String?,
    @SerializedName("DeclaresLastName") val declaresLastName:String?,
    @SerializedName("Barcode") val barcode:String?,
    @SerializedName("Item200") val item200:Int?,
    @SerializedName("Item100") val item100:Int?,
    @SerializedName("Item50") val item50:Int?,
    @SerializedName("Item20") val item20:Int?,
    @SerializedName("Item10") val item10:Int?,
    @SerializedName("Item5") val item5:Int?,
    @SerializedName("Item2") val item2:Int?,
    @SerializedName("Item1") val item1:Int?,
    @SerializedName("Item050") val item050:Int?,
    @SerializedName("Item010") val item010:Int?,

    @SerializedName("RecordType") val recordType:String?,
    @SerializedName("ActualBillQuantity") val actualBillQuantity:String?,
    @SerializedName("ActualBillAmount") val actualBillAmount:String?,
    @SerializedName("DepositNumber") val depositNumber:String?,
    @SerializedName("BranchReport") val branchReport:String?


    ):Serializable{
    // Keeps the entity name used in the textual form of this record
    override fun toString(): String =
        "BusinessCaseViewQuadeDexEntryEntity(AccountNum=$accountNum, CreateDate=$createDate" +
            ", CreateTime=$createTime, DeclarationAmount=$declarationAmount, DeclarationQuantity=" +
            "$declarationQuantity, DeclarationStatusCode=$declarationStatusCode" +
            ", DeclarationStatusDescription=$declarationStatusDescription, DepositDate=$depositDate" +
            ", ReportDate=$reportDate, EnvelopeNum=$envelopeNum, DeclaresFirstName=" +
            "$declaresFirstName, DeclaresLastName=$declaresLastName, Barcode=$barcode, Item200=" +
            "$item200, Item100=$item100, Item50=$item50, Item20=$item20, Item10=$item10" +
            ", Item5=$item5, Item2=$item2, Item1=$item1, Item050=$item050, Item010=" +
            "$item010, RecordType=$recordType, ActualBillQuantity=$actualBillQuantity" +
            ", ActualBillAmount=$actualBillAmount, DepositNumber=$depositNumber, BranchReport=" +
            "$branchReport)"
}
