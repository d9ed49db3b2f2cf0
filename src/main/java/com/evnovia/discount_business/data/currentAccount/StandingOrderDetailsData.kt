/*
 * Wraps a single non-null StandingOrderDetails in a response type derived from BaseResponseData
 * and makes it Parcelable by handing all parcel work to the wrapped object.
 */
package com.evnovia.discount_business.data.currentAccount

import android.os.Parcel
import android.os.Parcelable

import com.evnovia.discount_business.data.BaseResponseData

data class StandingOrderDetailsData(
    val StandingOrderDetails: StandingOrderDetails
):BaseResponseData(),Parcelable{
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<StandingOrderDetailsData> = StandingOrderDetailsDataCreator()
    }
    class StandingOrderDetailsDataCreator : Parcelable.Creator<StandingOrderDetailsData>{
        override fun createFromParcel(parcel: Parcel) = StandingOrderDetailsData(
            StandingOrderDetails.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<StandingOrderDetailsData?> {
          return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      // No presence flag is written because the wrapped details cannot be null, so the parcel
      // holds exactly the wrapped object's fields, which createFromParcel reads back through
      // StandingOrderDetails.CREATOR.
      this.StandingOrderDetails.writeToParcel(out,flags)
    }
}
