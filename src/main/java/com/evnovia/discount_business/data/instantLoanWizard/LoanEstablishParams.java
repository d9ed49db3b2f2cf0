/*
 * Parameter set for establishing a loan, held as strings and passed between Android components as
 * a Parcelable. It can be built three ways: from raw values through the full constructor, from a
 * list of WizardSimulation key/value lists through createParamsFromJson, or from a Parcel.
 * getWorkFlowSimulation goes the other way, turning the fields back into that key/value list form.
 * The simulations field is shared state: getWorkFlowSimulation rebuilds it on every call and the
 * Parcel methods carry it. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.evnovia.discount_business.data.instantLoanWizard;

import android.os.Parcel;
import android.os.Parcelable;

import app.format.FormatUtils;
import com.evnovia.discount_business.network.requests.workflow.WizardSimulation;

import java.util.ArrayList;

public class LoanEstablishParams implements Parcelable
{

	/**
	 * Pay day used by the full constructor when it receives an empty pay day string.
	 */
	private static final String SIMULATION_PAY_DAY = "15";

	private String accountNumber;
	private String loanMainNumber;
	private String loanAmount;
	private String borrowerAccountID;
	private String establishmentValueDate;
	private String interestTypeCode;
	private String tmuraAccountID;
	private String currentAccountID;
	private String loanSecondaryNumber;
	private String loanPayDay;
	private String loanAccountID;
	private String numberOfPayments;
	private String isFixedLoan;
	private String loanPurpose;
	private String loanAgreementsCreationType;
	/**
	 * Each inner list holds one key/value pair. It stays null after the no-arg or full constructor
	 * until getWorkFlowSimulation runs. It is allocated when the object is read back from a
	 * Parcel.
	 */
	private ArrayList<ArrayList<WizardSimulation>> simulations;

	public LoanEstablishParams()
	{
	}

	/**
	 * Stores the raw values, but normalizes the amount through FormatUtils and defaults an empty
	 * pay day. The setters do neither.
	 */
	public LoanEstablishParams (String loanMainNumber,
			boolean isFixedLoan,
			String loanAmount,
			String borrowerAccountID,
			String establishmentValueDate,
			String interestTypeCode,
			String tmuraAccountID,
			String loanSecondaryNumber,
			String loanPayDay,
			String loanAccountID,
			String numberOfPayments,
			String currentAccountID,
			String accountNumber,
			String loanAgreementsCreationType,
			String loanPurpose)
	{
		this.accountNumber = accountNumber;
		this.loanMainNumber = loanMainNumber;
		this.loanAmount =  FormatUtils.integerPart(FormatUtils.removeCommas(loanAmount));
		this.borrowerAccountID = borrowerAccountID;
		this.establishmentValueDate = establishmentValueDate;
		this.interestTypeCode = interestTypeCode;
		this.tmuraAccountID = tmuraAccountID;
		this.currentAccountID = currentAccountID;
		this.loanSecondaryNumber = loanSecondaryNumber;
		// loanPayDay must not be null, since isEmpty() is called on it. An empty value becomes
		// "15".
		this.loanPayDay = loanPayDay.isEmpty() ? SIMULATION_PAY_DAY : loanPayDay;
		this.loanAccountID = loanAccountID;
		this.numberOfPayments = numberOfPayments;
		this.isFixedLoan = "False";
		this.loanPurpose = loanPurpose;
		this.loanAgreementsCreationType = loanAgreementsCreationType;
	}

	/**
	 * Appends key and value as a new one-element inner list, but only when FormatUtils.hasText
	 * accepts the value. It needs simulations already allocated, so it is called only from
	 * getWorkFlowSimulation after the list is reset.
	 */
	private void addSimulationField(String key, String value)
	{
		if (FormatUtils.hasText(value)) {
			ArrayList<WizardSimulation> simulationsList = new ArrayList<WizardSimulation>();
			simulationsList.add(new WizardSimulation(key, value));
			this.simulations.add(simulationsList);
		}
	}

	/**
	 * Reads every entry of every inner list and maps its key to the matching setter. Matching is
	 * exact and case-sensitive, so "loanAgreementsCreationType" must keep its lower-case first
	 * letter. Keys with no case, such as IsSimulation, are skipped. A repeated key overwrites the
	 * earlier value. A null list or a null key name throws, because a String switch on null
	 * throws. The simulations field of the result is left null, and no pay day default is applied.
	 */
	public static LoanEstablishParams createParamsFromJson(ArrayList<ArrayList<WizardSimulation>> workFlowSimulation) {

		LoanEstablishParams newParams = new LoanEstablishParams();
		for (ArrayList<WizardSimulation> simulationList : workFlowSimulation) {
			for (WizardSimulation simulation : simulationList) {
				switch (simulation.getKeyFieldName())
				{
					case "AccountNumber":
						newParams.setAccountNumber(simulation.getKeyFieldValue());
						break;
					case "LoanMainNumber":
						newParams.setLoanMainNumber(simulation.getKeyFieldValue());
						break;
					// Drops everything from the first '.' onward: "1500.75" becomes "1500", and
					// "1500" is kept as is. Commas are not removed here, so "1,500.75" becomes
					// "1,500". A null value is passed through as null.
					case "LoanAmount":
						String value = simulation.getKeyFieldValue();
						if (value != null) {
							int pointIndex = value.indexOf(".");
							if (pointIndex != -1) {
								value = value.subSequence(0, pointIndex).toString();
							}
						}
						newParams.setLoanAmount(value);
						break;
					case "BorrowerAccountID":
						newParams.setBorrowerAccountID(simulation.getKeyFieldValue());
						break;
					case "EstablishmentValueDate":
						newParams.setEstablishmentValueDate(simulation.getKeyFieldValue());
						break;
					case "InterestTypeCode":
						newParams.setInterestTypeCode(simulation.getKeyFieldValue());
						break;
					case "TmuraAccountID":
						newParams.setTmuraAccountID(simulation.getKeyFieldValue());
						break;
					case "CurrentAccountID":
						newParams.setCurrentAccountID(simulation.getKeyFieldValue());
						break;
					case "LoanSecondaryNumber":
						newParams.setLoanSecondaryNumber(simulation.getKeyFieldValue());
						break;
					case "LoanPayDay":
						newParams.setLoanPayDay(simulation.getKeyFieldValue());
						break;
					case "LoanAccountID":
						newParams.setLoanAccountID(simulation.getKeyFieldValue());
						break;
					case "NumberOfPayments":
						newParams.setNumberOfPayments(simulation.getKeyFieldValue());
						break;
					case "IsFixedLoan":
						newParams.setIsFixedLoan(simulation.getKeyFieldValue());
						break;
					case "loanAgreementsCreationType":
						newParams.setLoanAgreementsCreationType(simulation.getKeyFieldValue());
						break;
					case "LoanPurpose":
						newParams.setLoanPurpose(simulation.getKeyFieldValue());
						break;
				}
			}
		}
		return  newParams;
	}

	/**
	 * Android uses this static CREATOR to rebuild instances and arrays from a Parcel. It delegates
	 * to the protected Parcel constructor.
	 */
	public static final Creator<LoanEstablishParams> CREATOR = new Creator<LoanEstablishParams>()
	{
		@Override
		public LoanEstablishParams createFromParcel(Parcel source)
		{
			return new LoanEstablishParams(source);
		}
		@Override
		public LoanEstablishParams[] newArray(int size)
		{
			return new LoanEstablishParams[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes the fields in a fixed order that the Parcel constructor reads back one by one.
	 * Adding, removing or reordering a field here without the same change there shifts every later
	 * value into the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.accountNumber);
		dest.writeString(this.loanMainNumber);
		dest.writeString(this.loanAmount);
		dest.writeString(this.borrowerAccountID);
		dest.writeString(this.establishmentValueDate);
		dest.writeString(this.interestTypeCode);
		dest.writeString(this.tmuraAccountID);
		dest.writeString(this.currentAccountID);
		dest.writeString(this.loanSecondaryNumber);
		dest.writeString(this.loanPayDay);
		dest.writeString(this.loanAccountID);
		dest.writeString(this.numberOfPayments);
		dest.writeString(this.isFixedLoan);
		dest.writeString(this.loanPurpose);
		dest.writeString(this.loanAgreementsCreationType);
		// The list is written last. It is null unless getWorkFlowSimulation or the Parcel
		// constructor has set it.
		dest.writeList(this.simulations);
	}

	/**
	 * Mirror of writeToParcel: the reads must stay in exactly the same order as the writes.
	 */
	protected LoanEstablishParams(Parcel in)
	{
		this.accountNumber = in.readString();
		this.loanMainNumber = in.readString();
		this.loanAmount = in.readString();
		this.borrowerAccountID = in.readString();
		this.establishmentValueDate = in.readString();
		this.interestTypeCode = in.readString();
		this.tmuraAccountID = in.readString();
		this.currentAccountID = in.readString();
		this.loanSecondaryNumber = in.readString();
		this.loanPayDay = in.readString();
		this.loanAccountID = in.readString();
		this.numberOfPayments = in.readString();
		this.isFixedLoan = in.readString();
		this.loanPurpose = in.readString();
		this.loanAgreementsCreationType = in.readString();
		// readList appends into an existing list, so the list has to be allocated before it is
		// called.
		this.simulations = new ArrayList<>();
		in.readList(this.simulations, ArrayList.class.getClassLoader());
	}

	public String getAccountNumber()
	{
		return accountNumber;
	}

	public String getLoanMainNumber()
	{
		return loanMainNumber;
	}

	public String getLoanAmount()
	{
		return loanAmount;
	}

	public String getBorrowerAccountID()
	{
		return borrowerAccountID;
	}

	public String getEstablishmentValueDate()
	{
		return establishmentValueDate;
	}

	public String getInterestTypeCode()
	{
		return interestTypeCode;
	}

	public String getTmuraAccountID()
	{
		return tmuraAccountID;
	}

	public String getCurrentAccountID()
	{
		return currentAccountID;
	}

	public String getLoanSecondaryNumber()
	{
		return loanSecondaryNumber;
	}

	public String getLoanPayDay()
	{
		return loanPayDay;
	}

	public String getLoanAccountID()
	{
		return loanAccountID;
	}

	public String getNumberOfPayments()
	{
		return numberOfPayments;
	}

	public String getIsFixedLoan()
	{
		return isFixedLoan;
	}

	public String getLoanPurpose()
	{
		return loanPurpose;
	}

	public String getLoanAgreementsCreationType()
	{
		return loanAgreementsCreationType;
	}

	/**
	 * Builds a fresh list on every call, replacing any earlier one, including a list read from a
	 * Parcel. Fields are added in a fixed order. A constant IsSimulation "False" entry goes in
	 * third, and fields rejected by hasText are left out. The internal list itself is returned, so
	 * changes by the caller change this object's simulations. createParamsFromJson accepts this
	 * output and ignores the IsSimulation entry.
	 */
	public ArrayList<ArrayList<WizardSimulation>> getWorkFlowSimulation()
	{
		this.simulations = new ArrayList<>();

		addSimulationField("AccountNumber", accountNumber);
		addSimulationField("LoanMainNumber", loanMainNumber);
		addSimulationField("IsSimulation", "False");
		addSimulationField("LoanAmount", loanAmount);
		addSimulationField("BorrowerAccountID", borrowerAccountID);
		addSimulationField("EstablishmentValueDate", establishmentValueDate);
		addSimulationField("InterestTypeCode", interestTypeCode);
		addSimulationField("TmuraAccountID", tmuraAccountID);
		addSimulationField("CurrentAccountID", currentAccountID);
		addSimulationField("LoanSecondaryNumber", loanSecondaryNumber);
		addSimulationField("LoanPayDay", loanPayDay);
		addSimulationField("LoanAccountID", loanAccountID);
		addSimulationField("NumberOfPayments", numberOfPayments);
		addSimulationField("IsFixedLoan", isFixedLoan);
		addSimulationField("LoanPurpose", loanPurpose);
		addSimulationField("loanAgreementsCreationType", loanAgreementsCreationType);

		return this.simulations;
	}

	public void setAccountNumber(String accountNumber)
	{
		this.accountNumber = accountNumber;
	}

	public void setLoanMainNumber(String loanMainNumber)
	{
		this.loanMainNumber = loanMainNumber;
	}

	/**
	 * Stores the amount exactly as given. createParamsFromJson truncates the decimal part before
	 * calling this, and the full constructor normalizes through FormatUtils instead.
	 */
	public void setLoanAmount(String loanAmount)
	{
		this.loanAmount = loanAmount;
	}

	public void setBorrowerAccountID(String borrowerAccountID)
	{
		this.borrowerAccountID = borrowerAccountID;
	}

	public void setEstablishmentValueDate(String establishmentValueDate)
	{
		this.establishmentValueDate = establishmentValueDate;
	}

	public void setInterestTypeCode(String interestTypeCode)
	{
		this.interestTypeCode = interestTypeCode;
	}

	public void setTmuraAccountID(String tmuraAccountID)
	{
		this.tmuraAccountID = tmuraAccountID;
	}

	public void setCurrentAccountID(String currentAccountID)
	{
		this.currentAccountID = currentAccountID;
	}

	public void setLoanSecondaryNumber(String loanSecondaryNumber)
	{
		this.loanSecondaryNumber = loanSecondaryNumber;
	}

	/**
	 * No fallback here: an empty or null pay day is stored as is, unlike in the full constructor.
	 */
	public void setLoanPayDay(String loanPayDay)
	{
		this.loanPayDay = loanPayDay;
	}

	public void setLoanAccountID(String loanAccountID)
	{
		this.loanAccountID = loanAccountID;
	}

	public void setNumberOfPayments(String numberOfPayments)
	{
		this.numberOfPayments = numberOfPayments;
	}

	/**
	 * Accepts any string, whereas the full constructor always stores "False".
	 */
	public void setIsFixedLoan(String isFixedLoan)
	{
		this.isFixedLoan = isFixedLoan;
	}

	public void setLoanPurpose(String loanPurpose)
	{
		this.loanPurpose = loanPurpose;
	}

	public void setLoanAgreementsCreationType(String loanAgreementsCreationType)
	{
		this.loanAgreementsCreationType = loanAgreementsCreationType;
	}
}
