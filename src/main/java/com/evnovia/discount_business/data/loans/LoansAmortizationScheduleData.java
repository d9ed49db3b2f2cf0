/*
 * Wraps one AmortizationScheduleClass so it can cross an Android Parcel; the schedule is written
 * and read back as a single value with Parcel.writeValue and readValue.
 */
package com.evnovia.discount_business.data.loans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.data.instantLoanWizard.AmortizationScheduleClass;

public class LoansAmortizationScheduleData extends BaseResponseData implements Parcelable {

    public AmortizationScheduleClass AmortizationSchedule;

    protected LoansAmortizationScheduleData(Parcel in) {
        // readValue needs a class loader that can find AmortizationScheduleClass. A null that was
        // written comes back as null, which the cast passes through.
        AmortizationSchedule = (AmortizationScheduleClass) in.readValue(AmortizationScheduleClass.class.getClassLoader());
    }

    public static final Creator<LoansAmortizationScheduleData> CREATOR = new Creator<LoansAmortizationScheduleData>() {
        @Override
        public LoansAmortizationScheduleData createFromParcel(Parcel in) {
            return new LoansAmortizationScheduleData(in);
        }

        @Override
        public LoansAmortizationScheduleData[] newArray(int size) {
            return new LoansAmortizationScheduleData[size];
        }
    };

    public AmortizationScheduleClass getAmortizationSchedule() {
        return AmortizationSchedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts only types a Parcel knows, such as Parcelable or Serializable
        // objects.
        dest.writeValue(AmortizationSchedule);
    }
}
