package fenvotor.control.cheque;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import fenvotor.control.activities.SNChequeScanActivity;
import fenvotor.ocr.cheque.SNCharacterList;

@Keep
public class SNChequeFrontScanResult implements Parcelable {
    private String chequeNumber;

    private String bankNumber;
    private String branchNumber;
    private String accountNumber;

    private float minimumCorrelation;
    private float averageCorrelation;
    private float requiredMinimumCorrelation;

    private SNChequeScanActivity.SNChequeResultsSource snChequeResultsSource;

    private boolean isCorrelationAboveThreshold = false;

    private Bitmap inputImage;
    private Bitmap chequeImage;
    private Bitmap chequeNumberLineImage;

    private List<SNCharacterList> chequeNumberLineCharactersArray;
    private List<String> chequeNumberLineArray;

    /**
     * Constructor for {@link SNChequeFrontScanResult}.
     */
    public SNChequeFrontScanResult() {
        // Text fields start as empty strings because equals and hashCode dereference them; a null
        // passed to a setter later makes equals throw.
        chequeNumber = "";

        bankNumber = "";
        branchNumber = "";
        accountNumber = "";

        // A new result starts with one empty character list, not an empty list, so it is not equal
        // to a result whose list was set to an empty one.
        chequeNumberLineCharactersArray = new ArrayList<>();
        chequeNumberLineCharactersArray.add(new SNCharacterList());

        chequeNumberLineArray = new ArrayList<>();

        snChequeResultsSource = SNChequeScanActivity.SNChequeResultsSource.getDefaultValue();
    }

    /**
     * Copy constructor for {@link SNChequeFrontScanResult}.
     *
     * @param otherScanResults {@link SNChequeFrontScanResult} to create copy of
     */
    public SNChequeFrontScanResult(SNChequeFrontScanResult otherScanResults) {
        // Bitmaps and both lists are shared by reference with the source, so changing one list
        // through either object changes it in both.
        inputImage = otherScanResults.inputImage;
        chequeImage = otherScanResults.chequeImage;
        chequeNumberLineImage = otherScanResults.chequeNumberLineImage;

        chequeNumber = otherScanResults.chequeNumber;
        bankNumber = otherScanResults.bankNumber;
        branchNumber = otherScanResults.branchNumber;
        accountNumber = otherScanResults.accountNumber;

        chequeNumberLineCharactersArray = otherScanResults.chequeNumberLineCharactersArray;
        chequeNumberLineArray = otherScanResults.chequeNumberLineArray;

        minimumCorrelation = otherScanResults.minimumCorrelation;
        averageCorrelation = otherScanResults.averageCorrelation;
        requiredMinimumCorrelation = otherScanResults.requiredMinimumCorrelation;

        snChequeResultsSource = otherScanResults.snChequeResultsSource;

        // The flag is recomputed from the source's correlations instead of copied; for example
        // minimum 0.8 against required 0.7 gives true, but required 0 gives false whatever the
        // minimum.
        isCorrelationAboveThreshold = otherScanResults.minimumCorrelation >= otherScanResults.requiredMinimumCorrelation &&
            otherScanResults.requiredMinimumCorrelation > 0;
    }

    protected SNChequeFrontScanResult(Parcel in) {
        // Every read below must mirror writeToParcel in the same order and type; moving or adding
        // a field on one side only shifts every later value.
        inputImage = in.readParcelable(Bitmap.class.getClassLoader());
        chequeImage = in.readParcelable(Bitmap.class.getClassLoader());
        chequeNumberLineImage = in.readParcelable(Bitmap.class.getClassLoader());

        chequeNumber = in.readString();
        bankNumber = in.readString();
        branchNumber = in.readString();
        accountNumber = in.readString();

        chequeNumberLineCharactersArray = in.createTypedArrayList(SNCharacterList.CREATOR);
        chequeNumberLineArray = in.createStringArrayList();

        minimumCorrelation = in.readFloat();
        averageCorrelation = in.readFloat();
        requiredMinimumCorrelation = in.readFloat();

        // Read with the enum's own class loader because it is written with writeParcelable, which
        // stores the class name ahead of the value.
        snChequeResultsSource = in.readParcelable(SNChequeScanActivity.SNChequeResultsSource.class.getClassLoader());

        // The flag is restored as written, not recomputed, so a value set through
        // setCorrelationAboveThreshold survives the round trip.
        isCorrelationAboveThreshold = in.readByte() != 0;
    }

    /**
     * Used to determine if two {@link SNChequeFrontScanResult} objects are equal.
     *
     * @param o object to compare with
     * @return {@link Boolean} equality
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SNChequeFrontScanResult that = (SNChequeFrontScanResult) o;

        // Equality covers only the recognised text and lines; images, correlations, source and the
        // threshold flag are ignored.
        return chequeNumber.equals(that.chequeNumber)
            && bankNumber.equals(that.bankNumber)
            && branchNumber.equals(that.branchNumber)
            && accountNumber.equals(that.accountNumber)
            && chequeNumberLineCharactersArray.equals(that.chequeNumberLineCharactersArray)
            && chequeNumberLineArray.equals(that.chequeNumberLineArray);
    }

    /**
     * Returns a string representation of {@link SNChequeFrontScanResult}.
     *
     * @return a string representation
     */
    @Override
    public String toString() {
        return "SNChequeFrontScanResult\n\n" +
            "chequeNumber = " + chequeNumber + "\n\n" +
            "bankNumber = " + bankNumber + "\n\n" +
            "branchNumber = " + branchNumber + "\n\n" +
            "accountNumber = " + accountNumber + "\n\n" +
            "chequeNumberLineCharactersArray = " + chequeNumberLineCharactersArray + "\n\n" +
            "chequeNumberLineArray = " + chequeNumberLineArray + "\n\n" +
            "minimumCorrelation = " + minimumCorrelation + "\n\n" +
            "averageCorrelation = " + averageCorrelation + "\n\n" +
            "requiredMinimumCorrelation = " + requiredMinimumCorrelation + "\n\n" +
            "snChequeResultsSource = " + snChequeResultsSource + "\n\n" +
            "isCorrelationAboveThreshold = " + isCorrelationAboveThreshold + "\n\n";
    }

    /**
     * Returns the cheque account number.
     *
     * @return the cheque account number obtained by scanning the cheque, {@link String}
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Retrieves the average recognition correlation.
     *
     * @return the average recognition correlation, {@code float}
     */
    public float getAverageCorrelation() {
        return averageCorrelation;
    }

    /**
     * @return the cheque bank number
     */
    public String getBankNumber() {
        return bankNumber;
    }

    /**
     * @return the cheque branch number
     */
    public String getBranchNumber() {
        return branchNumber;
    }

    /**
     * @return the cheque image, {@link Bitmap}
     */
    public Bitmap getChequeImage() {
        return chequeImage;
    }

    /**
     * @return the cheque number
     */
    public String getChequeNumber() {
        return chequeNumber;
    }

    /**
     * @return the cheque number lines
     */
    public List<String> getChequeNumberLineArray() {
        return chequeNumberLineArray;
    }

    /**
     * @return the cheque number lines characters
     */
    public List<SNCharacterList> getChequeNumberLineCharactersArray() {
        return chequeNumberLineCharactersArray;
    }

    /**
     * @return the {@link Bitmap} of the cheque number line
     */
    public Bitmap getChequeNumberLineImage() {
        return chequeNumberLineImage;
    }

    /**
     * @return the {@link Bitmap} of the input image
     */
    public Bitmap getInputImage() {
        return inputImage;
    }

    /**
     * Retrieves the minimum recognition correlation.
     *
     * @return the smallest recognition correlation, {@code float}
     */
    public float getMinimumCorrelation() {
        return minimumCorrelation;
    }

    /**
     * Retrieves the required minimum character correlation.
     *
     * @return the required minimum character correlation, {@code float}
     */
    public float getRequiredMinimumCorrelation() {
        return requiredMinimumCorrelation;
    }

    /**
     * @return the data source {@link SNChequeScanActivity.SNChequeResultsSource} of the cheque number
     */
    public SNChequeScanActivity.SNChequeResultsSource getSnChequeResultsSource() {
        return snChequeResultsSource;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so the two must change together.
        return Objects.hash(
            chequeNumber,
            bankNumber,
            branchNumber,
            accountNumber,
            chequeNumberLineCharactersArray,
            chequeNumberLineArray
        );
    }

    /**
     * Value used to determine if image character classification was above threshold.
     *
     * @return whether the scan character correlation is above the threshold
     */
    public boolean isCorrelationAboveThreshold() {
        return isCorrelationAboveThreshold;
    }

    /**
     * Sets the cheque account number.
     *
     * @param accountNumber the cheque account number obtained by scanning the cheque, {@link
     *     String}
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Sets the average recognition correlation.
     *
     * @param averageCorrelation the average recognition correlation, {@code float}
     */
    public void setAverageCorrelation(float averageCorrelation) {
        this.averageCorrelation = averageCorrelation;
    }

    /**
     * Sets the cheque bank number
     *
     * @param bankNumber the {@link String} of the cheque bank number
     */
    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    /**
     * Sets the cheque branch number
     *
     * @param branchNumber the {@link String} of the cheque branch number
     */
    public void setBranchNumber(String branchNumber) {
        this.branchNumber = branchNumber;
    }

    /**
     * Sets the cheque image
     *
     * @param chequeImage {@link Bitmap}
     */
    public void setChequeImage(Bitmap chequeImage) {
        this.chequeImage = chequeImage;
    }

    /**
     * Sets the cheque number
     *
     * @param chequeNumber the {@link String} of the cheque number
     */
    public void setChequeNumber(String chequeNumber) {
        this.chequeNumber = chequeNumber;
    }

    /**
     * Sets the cheque number lines.
     *
     * @param chequeNumberLineArray {@link List} this will override the existing one
     */
    public void setChequeNumberLineArray(List<String> chequeNumberLineArray) {
        this.chequeNumberLineArray = chequeNumberLineArray;
    }

    /**
     * Sets the cheque number lines characters.
     *
     * @param chequeNumberLineCharactersArray {@link List} this will override the existing one
     */
    public void setChequeNumberLineCharactersArray(List<SNCharacterList> chequeNumberLineCharactersArray) {
        this.chequeNumberLineCharactersArray = chequeNumberLineCharactersArray;
    }

    /**
     * Sets the {@link Bitmap} of the cheque number line
     *
     * @param chequeNumberLineImage the {@link Bitmap} of the cheque number line
     */
    public void setChequeNumberLineImage(Bitmap chequeNumberLineImage) {
        this.chequeNumberLineImage = chequeNumberLineImage;
    }

    /**
     * Sets the data source {@link SNChequeScanActivity.SNChequeResultsSource} of the cheque number
     *
     * @param snChequeResultsSource the data source of the cheque number
     */
    public void setChequeResultsSource(SNChequeScanActivity.SNChequeResultsSource snChequeResultsSource) {
        this.snChequeResultsSource = snChequeResultsSource;
    }

    /**
     * Set value to true if image character classification was above threshold
     */
    public void setCorrelationAboveThreshold(boolean correlationAboveThreshold) {
        // The value is stored as given and is not checked against the stored correlations.
        isCorrelationAboveThreshold = correlationAboveThreshold;
    }

    /**
     * Sets the input image
     *
     * @param inputImage the {@link Bitmap} of the input image
     */
    public void setInputImage(Bitmap inputImage) {
        this.inputImage = inputImage;
    }

    /**
     * Sets the minimum recognition correlation.
     *
     * @param minimumCorrelation smallest recognition correlation, {@code float}
     */
    public void setMinimumCorrelation(float minimumCorrelation) {
        this.minimumCorrelation = minimumCorrelation;
    }

    /**
     * Sets the required minimum character correlation.
     *
     * @param requiredMinimumCorrelation required minimum character correlation, {@code float}
     */
    public void setRequiredMinimumCorrelation(float requiredMinimumCorrelation) {
        this.requiredMinimumCorrelation = requiredMinimumCorrelation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(inputImage, flags);
        dest.writeParcelable(chequeImage, flags);
        dest.writeParcelable(chequeNumberLineImage, flags);

        dest.writeString(chequeNumber);
        dest.writeString(bankNumber);
        dest.writeString(branchNumber);
        dest.writeString(accountNumber);

        dest.writeTypedList(chequeNumberLineCharactersArray);
        dest.writeStringList(chequeNumberLineArray);

        dest.writeFloat(minimumCorrelation);
        dest.writeFloat(averageCorrelation);
        dest.writeFloat(requiredMinimumCorrelation);

        // The source is written with flags 0 rather than the caller's flags.
        dest.writeParcelable(snChequeResultsSource, 0);

        // Parcel has no boolean writer here, so the flag is stored as a byte, 1 or 0.
        dest.writeByte((byte) (isCorrelationAboveThreshold ? 1 : 0));
    }

    public static final Parcelable.Creator<SNChequeFrontScanResult> CREATOR = new Parcelable.Creator<SNChequeFrontScanResult>() {
        @Override
        public SNChequeFrontScanResult createFromParcel(Parcel in) {
            return new SNChequeFrontScanResult(in);
        }

        @Override
        public SNChequeFrontScanResult[] newArray(int size) {
            return new SNChequeFrontScanResult[size];
        }
    };
}
