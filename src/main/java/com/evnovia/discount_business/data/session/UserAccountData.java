/*
 * Models the user-account part of a session response. UserAccountsData holds the user's accounts,
 * companies and personal details. getCurrAccountNickname walks the account list to find the
 * nickname of the account whose ID matches the one held by DiscountApplication.cacheManager. The
 * account bean and its two nested ID beans implement Parcelable, each writing and reading its
 * fields in one fixed order; the company and details beans do not. Fields are private and exposed
 * only through getters, and within this file only the Parcel constructors assign them.
 */
package com.evnovia.discount_business.data.session;

import android.os.Parcel;

import app.format.FormatUtils;
import com.evnovia.discount_business.DiscountApplication;
import com.evnovia.discount_business.data.BaseResponseData;

import java.util.List;

public class UserAccountData extends BaseResponseData {

	
	/**
	 * This method get the current account nick name of the current user in the session. 
	 * @return  a String represent the nick name of the current account
	 * empty if account wasn't found. 
	 */
	public String getCurrAccountNickname(){
		// Filled from each entry's NewAccountInfo as the loop runs. Only the value of the last
		// entry examined matters.
		String thisAccountId = ""; //will be initialize if needed. 
		// Starts empty, so if nothing matches the method returns "".
		String nickName = "";
		UserAccountsData accountsData = getUserAccountsData();		
		// A missing accounts holder is not an error here; the method simply falls through and
		// returns the empty nickname.
		if (accountsData != null){
			List<UserAccountsBean> userAccountsBeanList = accountsData.getUserAccounts();
			// A null list returns "" at once rather than being iterated.
			if (userAccountsBeanList == null)
				return "";

			
			// Entries are checked in list order, and the first match wins. If two entries share
			// the current account ID, the later one is never read.
			for (UserAccountsBean  userAccountsBean : userAccountsBeanList ){
				// Null entries, entries without NewAccountInfo, and entries whose AccountID is
				// null are skipped rather than failing the whole search.
				if (userAccountsBean != null){
					UserAccountsBean.NewAccountInfoBean newAccountInfoBean = userAccountsBean.getNewAccountInfo();
					if (newAccountInfoBean  != null){
						thisAccountId = newAccountInfoBean.getAccountID();
						if (thisAccountId != null){
							// Both sides pass through the same FormatUtils.trimLeadingZeros call
							// before equals. Two IDs that differ only in what that call strips
							// therefore still match. The ID compared is NewAccountInfo.AccountID,
							// not AccountInfo.AccountID.
							if (FormatUtils.trimLeadingZeros(thisAccountId).equals(FormatUtils.trimLeadingZeros(DiscountApplication.cacheManager.getCurrentAccountId()))){
								// The nickname is taken as stored, so the method returns null here
								// if the matched account has no nickname.
								nickName = userAccountsBean.getAccountNickName();
								break;
							}
						}
					}
				}
			}
			
		}
			
		// Result is "" when there is no holder, no list or no matching entry; otherwise it is the
		// matched account's nickname.
		return nickName;
	}
	
    /**
     * The field shares its name with the nested type UserAccountsData. Java keeps them apart by
     * context, so the type use at the top of getCurrAccountNickname still refers to the class.
     */
    private UserAccountsData UserAccountsData;

    
    public UserAccountsData getUserAccountsData() {
        // Returns the held object itself, so getCurrAccountNickname and other callers all read the
        // same instance.
        return UserAccountsData;
    }

    
    
    
    /**
     * Container for the user's session data: the account list, the company list, personal details,
     * and a few identifiers kept as raw strings.
     */
    public static class UserAccountsData {

        private String CategoryNumber;
        private String PerformerNumber;
        private String DefaultAccountNumber;
        private String IdentityType;
        private List<UserAccountsBean> UserAccounts;
        private List<UserCompanyBean> UserCompanies;

        private UserDetailsBean UserDetails;

        private String LastEntryDate;
        /**
         * Primitive boolean, so it reads false unless assigned.
         */
        private boolean SwitchToOtherSiteEnabled;

        public String getCategoryNumber() {
            return CategoryNumber;
        }

        public String getDefaultAccountNumber() {

            return DefaultAccountNumber;
        }

        
        public String getIdentityType() {
            return IdentityType;
        }

        public String getLastEntryDate() {
            return LastEntryDate;
        }

        public String getPerformerNumber() {
            return PerformerNumber;
        }

        public List<UserAccountsBean> getUserAccounts() {

            // Returns the stored list reference itself. Changes a caller makes to it are seen by
            // every other reader of this object.
            return UserAccounts;
        }

        public List<UserCompanyBean> getUserCompanies() {
            return UserCompanies;
        }

        public UserDetailsBean getUserDetails() {
            return UserDetails;
        }
        
        public boolean isSwitchToOtherSiteEnabled() {
            return SwitchToOtherSiteEnabled;
        }

        
        
        /**
         * Personal contact details of the user. Unlike the account beans, this class is not
         * Parcelable.
         */
        public static class UserDetailsBean{

            private String Mobile;

            private String FirstName;

            private String LastName;

            private String Email;

            public String getEmail() {
                return Email;
            }

            public String getFirstName() {
                return FirstName;
            }

            public String getLastName() {
                return LastName;
            }

            
            public String getMobile() {
                return Mobile;
            }
        }

    }
    
    /**
     * One company the user is linked to. It is not Parcelable, so it can't be put in a Parcel the
     * way the account bean can.
     */
    public static class UserCompanyBean {

        private String CompanyIndex;
        private String CompanyIdentityType;
        private String CompanyIdentityMD5;
        private String CompanyIdentityNumber;
        /**
         * OOFFlag and Oofflag are two separate fields with separate getters. Each keeps its own
         * value, and one is never copied to the other.
         */
        private String OOFFlag;
        private String Oofflag;
        private String DefaultCompanyFlag;
        private String CompanyName;

    
        public String getCompanyIdentityMD5() {
            return CompanyIdentityMD5;
        }

        public String getCompanyIdentityNumber() {
            return CompanyIdentityNumber;
        }

        public String getCompanyIdentityType() {
            return CompanyIdentityType;
        }

        public String getCompanyIndex() {
            return CompanyIndex;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getDefaultCompanyFlag() {
            return DefaultCompanyFlag;
        }

        public String getOOFFlag() {
            return OOFFlag;
        }

        public String getOofflag() {
            return Oofflag;
        }
    }
    
    
    /**
     * One account of the user. It implements Parcelable by writing its sixteen fields in a fixed
     * order: fourteen strings plus the two nested ID beans.
     */
    public static class UserAccountsBean implements android.os.Parcelable {

        private String FinAccountNickName;
        private String AccountNickName;
        private String AccountCategory;
        private String FndAccessIndicator;
        private NewAccountInfoBean NewAccountInfo;
        private String FormatAccountID;
        private String CustID;
        private String CurrencyCode;

        private AccountInfoBean AccountInfo;

        private String AccountStatus;
        private String AccOpenDate;
        private String AccountType;
        private String AccountNumberMD5;
        private String DefaultAccountFlag;
        private String AccountName;
        private String PersonalComment;

        /**
         * Public no-argument constructor, so an instance can be created without a Parcel. All
         * fields start null.
         */
        public UserAccountsBean() {}

        public String getAccOpenDate() {
            return AccOpenDate;
        }

        public String getAccountCategory() {
            return AccountCategory;
        }

        // ----------------------AccountInfoBean-------------------------
        public  static class AccountInfoBean implements android.os.Parcelable{

            private String CurrencyID;
            private String BranchID;
            private String AccountType;
            private String AccountID;
            private String BankID;

            /**
             * Public no-argument constructor alongside the protected Parcel constructor. All five
             * ID fields start null.
             */
            public AccountInfoBean() {}

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Five strings are written in this order and read back by position in the Parcel
                // constructor. Adding or moving a field means changing both places together.
                dest.writeString(this.CurrencyID);
                dest.writeString(this.BranchID);
                dest.writeString(this.AccountType);
                dest.writeString(this.AccountID);
                dest.writeString(this.BankID);
            }

            protected AccountInfoBean(Parcel in) {
                this.CurrencyID = in.readString();
                this.BranchID = in.readString();
                this.AccountType = in.readString();
                this.AccountID = in.readString();
                this.BankID = in.readString();
            }

            /**
             * Rebuilds an AccountInfoBean when UserAccountsBean reads its AccountInfo with
             * readParcelable.
             */
            public static final Creator<AccountInfoBean> CREATOR = new Creator<AccountInfoBean>() {
                @Override
                public AccountInfoBean createFromParcel(Parcel source) {
                    return new AccountInfoBean(source);
                }

                @Override
                public AccountInfoBean[] newArray(int size) {
                    return new AccountInfoBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            public String getAccountID() {
                return AccountID;
            }

            public String getAccountType() {
                return AccountType;
            }

            public String getBankID() {
                return BankID;
            }

            public String getBranchID() {
                return BranchID;
            }

            public String getCurrencyID() {
                return CurrencyID;
            }
        }

        public AccountInfoBean getAccountInfo() {
            return AccountInfo;
        }

        public String getAccountName() {
            return AccountName;
        }

        public String getAccountNickName() {
            return AccountNickName;
        }

        public String getAccountNumberMD5() {
            return AccountNumberMD5;
        }

        public String getAccountStatus() {
            return AccountStatus;
        }

        public String getAccountType() {
            return AccountType;
        }

        public String getCurrencyCode() {
            return CurrencyCode;
        }

        public String getCustID() {
            return CustID;
        }

        public String getDefaultAccountFlag() {
            return DefaultAccountFlag;
        }

        public String getFinAccountNickName() {
            return FinAccountNickName;
        }

        public String getFndAccessIndicator() {
            return FndAccessIndicator;
        }

        public String getFormatAccountID() {
            return FormatAccountID;
        }

        public NewAccountInfoBean getNewAccountInfo() {
            return NewAccountInfo;
        }

        public String getPersonalComment() {
            return PersonalComment;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FinAccountNickName);
            dest.writeString(this.AccountNickName);
            dest.writeString(this.AccountCategory);
            dest.writeString(this.FndAccessIndicator);
            // Nested beans go through writeParcelable, which also carries a null bean as null.
            // Their slot in the sequence must match the readParcelable calls in the constructor.
            dest.writeParcelable(this.NewAccountInfo, flags);
            dest.writeString(this.FormatAccountID);
            dest.writeString(this.CustID);
            dest.writeString(this.CurrencyCode);
            dest.writeParcelable(this.AccountInfo, flags);
            dest.writeString(this.AccountStatus);
            dest.writeString(this.AccOpenDate);
            dest.writeString(this.AccountType);
            dest.writeString(this.AccountNumberMD5);
            dest.writeString(this.DefaultAccountFlag);
            dest.writeString(this.AccountName);
            dest.writeString(this.PersonalComment);
        }

        protected UserAccountsBean(Parcel in) {
            this.FinAccountNickName = in.readString();
            this.AccountNickName = in.readString();
            this.AccountCategory = in.readString();
            this.FndAccessIndicator = in.readString();
            // Fifth item read, matching the fifth write. The NewAccountInfoBean class loader lets
            // readParcelable find that class's CREATOR.
            this.NewAccountInfo = in.readParcelable(NewAccountInfoBean.class.getClassLoader());
            this.FormatAccountID = in.readString();
            this.CustID = in.readString();
            this.CurrencyCode = in.readString();
            // Ninth item read, matching the position of AccountInfo in writeToParcel.
            this.AccountInfo = in.readParcelable(AccountInfoBean.class.getClassLoader());
            this.AccountStatus = in.readString();
            this.AccOpenDate = in.readString();
            this.AccountType = in.readString();
            this.AccountNumberMD5 = in.readString();
            this.DefaultAccountFlag = in.readString();
            this.AccountName = in.readString();
            this.PersonalComment = in.readString();
        }

        /**
         * Android looks up this static field to create a UserAccountsBean from a Parcel.
         */
        public static final Creator<UserAccountsBean> CREATOR = new Creator<UserAccountsBean>() {
            @Override
            public UserAccountsBean createFromParcel(Parcel source) {
                return new UserAccountsBean(source);
            }

            @Override
            public UserAccountsBean[] newArray(int size) {
                return new UserAccountsBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because none of the fields are file descriptors or other special objects.
            return 0;
        }



        /**
         * Account identifiers of one account. Its AccountID is the value getCurrAccountNickname
         * compares with the current account ID.
         */
        public static class NewAccountInfoBean implements android.os.Parcelable{

            private String ControlDigits;
            private String BranchID;
            private String CompanyIdentityType;
            private String AccountID;
            private String CompanyIdentityNumber;
            private String BankID;

            public NewAccountInfoBean() {}

            public String getAccountID() {
                return AccountID;
            }

            public String getBankID() {
                return BankID;
            }

            public String getBranchID() {
                return BranchID;
            }

            public String getCompanyIdentityNumber() {
                return CompanyIdentityNumber;
            }

            public String getCompanyIdentityType() {
                return CompanyIdentityType;
            }

            public String getControlDigits() {
                return ControlDigits;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The six strings are written in this order and must be read in exactly the same
                // order by the Parcel constructor below.
                dest.writeString(this.ControlDigits);
                dest.writeString(this.BranchID);
                dest.writeString(this.CompanyIdentityType);
                dest.writeString(this.AccountID);
                dest.writeString(this.CompanyIdentityNumber);
                dest.writeString(this.BankID);
            }

            protected NewAccountInfoBean(Parcel in) {
                this.ControlDigits = in.readString();
                this.BranchID = in.readString();
                this.CompanyIdentityType = in.readString();
                this.AccountID = in.readString();
                this.CompanyIdentityNumber = in.readString();
                this.BankID = in.readString();
            }

            /**
             * Used by UserAccountsBean's readParcelable call to recreate the NewAccountInfo bean.
             */
            public static final Creator<NewAccountInfoBean> CREATOR = new Creator<NewAccountInfoBean>() {
                @Override
                public NewAccountInfoBean createFromParcel(Parcel source) {
                    return new NewAccountInfoBean(source);
                }

                @Override
                public NewAccountInfoBean[] newArray(int size) {
                    return new NewAccountInfoBean[size];
                }
            };
        }
    }
}
