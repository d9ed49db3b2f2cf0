/*
 * Models a future-credits response for cards. A top bean with overall totals holds a block of
 * per-card entries, and each entry holds a daily block and a monthly block, each with a text total
 * and a list of dated amounts. From CardCreditEntryBean down, every class implements Parcelable so
 * entries can travel through an Android Parcel, and each Parcel constructor reads fields in
 * exactly the order its writeToParcel writes them. Nullable amounts and lists are written behind a
 * one-byte presence flag. The two total-as-number getters turn an unparseable or missing total
 * into 0.0.
 */
package com.evnovia.discount_business.data.creditCards;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;

import java.util.ArrayList;
import java.util.List;

public class CardFutureCreditsData extends BaseResponseData {
    /**
     * Root of the payload. Neither this bean nor CardCreditsBlockBean is Parcelable, so only the
     * entry subtrees can be written to a Parcel.
     */
    private CardFutureCreditsBean CardFutureCredits;

    public static class CardFutureCreditsBean {
        /**
         * Has a getter but no setter, unlike TotalVoucherAmount.
         */
        private String AllCardsTotalDaysAmount;
        private CardCreditsBlockBean CardCreditsBlock;
        private String TotalVoucherAmount;

        public static class CardCreditsBlockBean {
            private List<CardCreditEntryBean> CardCreditEntry;

            /**
             * The only declared constructor takes a Parcel, so this class and each Parcelable
             * class below it has no no-arg constructor.
             */
            public static class CardCreditEntryBean implements Parcelable {
                /**
                 * Android looks up this CREATOR field by name when rebuilding entries through
                 * readTypedList or readParcelable. It simply calls the Parcel constructor.
                 */
                public static final Creator<CardCreditEntryBean> CREATOR = new Creator<CardCreditEntryBean>() {
                    public CardCreditEntryBean createFromParcel(Parcel in) {
                        return new CardCreditEntryBean(in);
                    }

                    // Only allocates an array of the given size, with every slot null.
                    public CardCreditEntryBean[] newArray(int size) {
                        return new CardCreditEntryBean[size];
                    }
                };
                private String CardFamilyID;
                private String CardFamilyName;
                private DailyInfoBlockBean DailyInfoBlock;
                private MonthlyInfoBlockBean MonthlyInfoBlock;
                private String TotalCardAmount;

                public static class DailyInfoBlockBean implements Parcelable {
                    public static final Creator<DailyInfoBlockBean> CREATOR = new Creator<DailyInfoBlockBean>() {
                        public DailyInfoBlockBean createFromParcel(Parcel in) {
                            return new DailyInfoBlockBean(in);
                        }

                        public DailyInfoBlockBean[] newArray(int size) {
                            return new DailyInfoBlockBean[size];
                        }
                    };
                    private DayBlockBean DayBlock;
                    /**
                     * Total kept as text; getTotalDaysAmountDouble provides the numeric form.
                     */
                    private String TotalDaysAmount;

                    public static class DayBlockBean implements Parcelable {
                        public static final Creator<DayBlockBean> CREATOR = new Creator<DayBlockBean>() {
                            public DayBlockBean createFromParcel(Parcel in) {
                                return new DayBlockBean(in);
                            }

                            public DayBlockBean[] newArray(int size) {
                                return new DayBlockBean[size];
                            }
                        };
                        private List<DayEntryBean> DayEntry;

                        public static class DayEntryBean implements Parcelable {
                            public static final Creator<DayEntryBean> CREATOR = new Creator<DayEntryBean>() {
                                public DayEntryBean createFromParcel(Parcel in) {
                                    return new DayEntryBean(in);
                                }

                                public DayEntryBean[] newArray(int size) {
                                    return new DayEntryBean[size];
                                }
                            };
                            /**
                             * Boxed so that a missing amount can be null. The Parcel code
                             * preserves that null with a flag byte.
                             */
                            private Double DayAmount;
                            private String CreditDayDate;

                            /**
                             * Reads in writeToParcel's order: the date string, then a flag byte. A
                             * flag of 0 means the amount is null and no double follows; any other
                             * value means a double follows.
                             */
                            protected DayEntryBean(Parcel in) {
                                this.CreditDayDate = in.readString();
                                if (in.readByte() == (byte) 0) {
                                    this.DayAmount = null;
                                } else {
                                    this.DayAmount = Double.valueOf(in.readDouble());
                                }
                            }

                            public String getCreditDayDate() {
                                return this.CreditDayDate;
                            }

                            public void setCreditDayDate(String CreditDayDate) {
                                this.CreditDayDate = CreditDayDate;
                            }

                            public Double getDayAmount() {
                                return this.DayAmount;
                            }

                            public void setDayAmount(Double DayAmount) {
                                this.DayAmount = DayAmount;
                            }

                            public int describeContents() {
                                return 0;
                            }

                            /**
                             * Layout example: a date with amount 42.0 writes the string, byte 1,
                             * then the double 42.0. A null amount writes the string and byte 0
                             * only, which the early return ensures.
                             */
                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeString(this.CreditDayDate);
                                if (this.DayAmount == null) {
                                    dest.writeByte((byte) 0);
                                    return;
                                }
                                dest.writeByte((byte) 1);
                                dest.writeDouble(this.DayAmount.doubleValue());
                            }
                        }

                        /**
                         * Only a flag of exactly 1 reads a list. Any other byte, including the 0
                         * that writeToParcel writes for null, leaves DayEntry null.
                         */
                        protected DayBlockBean(Parcel in) {
                            if (in.readByte() == (byte) 1) {
                                this.DayEntry = new ArrayList();
                                // readTypedList fills the list passed in, using each entry's
                                // CREATOR, so the list has to exist before the call.
                                in.readTypedList(this.DayEntry, DayEntryBean.CREATOR);
                                return;
                            }
                            this.DayEntry = null;
                        }

                        public List<DayEntryBean> getDayEntry() {
                            return this.DayEntry;
                        }

                        public void setDayEntry(List<DayEntryBean> DayEntry) {
                            this.DayEntry = DayEntry;
                        }

                        public int describeContents() {
                            return 0;
                        }

                        /**
                         * The flag byte lets the reader tell a null list apart from an empty one.
                         * A null list writes 0 alone, while an empty list writes 1 followed by a
                         * typed list of size 0.
                         */
                        public void writeToParcel(Parcel dest, int flags) {
                            if (this.DayEntry == null) {
                                dest.writeByte((byte) 0);
                                return;
                            }
                            dest.writeByte((byte) 1);
                            dest.writeTypedList(this.DayEntry);
                        }
                    }

                    /**
                     * Reads the total first and the day block second, matching writeToParcel. The
                     * class loader passed in is used to find the nested class, and a null block
                     * written by writeParcelable reads back as null.
                     */
                    protected DailyInfoBlockBean(Parcel in) {
                        this.TotalDaysAmount = in.readString();
                        this.DayBlock = (DayBlockBean) in.readParcelable(DayBlockBean.class.getClassLoader());
                    }

                    public DayBlockBean getDayBlock() {
                        return this.DayBlock;
                    }

                    public void setDayBlock(DayBlockBean DayBlock) {
                        this.DayBlock = DayBlock;
                    }

                    public String getTotalDaysAmount() {
                        return this.TotalDaysAmount;
                    }

                    /**
                     * Parses the text total and turns any Throwable into 0.0. For example, "12.50"
                     * gives 12.5, while a null total (NullPointerException) or text such as "abc"
                     * (NumberFormatException) gives 0.0.
                     */
                    public Double getTotalDaysAmountDouble() {
                        try {
                            return Double.valueOf(Double.parseDouble(this.TotalDaysAmount));
                        } catch (Throwable th) {
                            return new Double(0.0d);
                        }
                    }

                    public void setTotalDaysAmount(String TotalDaysAmount) {
                        this.TotalDaysAmount = TotalDaysAmount;
                    }

                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * writeParcelable writes a null marker when the day block is null, so the
                     * reader gets null back.
                     */
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.TotalDaysAmount);
                        dest.writeParcelable(this.DayBlock, 0);
                    }
                }

                /**
                 * Mirrors DailyInfoBlockBean for months, with the same total parsing and the same
                 * Parcel layout.
                 */
                public static class MonthlyInfoBlockBean implements Parcelable {
                    public static final Creator<MonthlyInfoBlockBean> CREATOR = new Creator<MonthlyInfoBlockBean>() {
                        public MonthlyInfoBlockBean createFromParcel(Parcel in) {
                            return new MonthlyInfoBlockBean(in);
                        }

                        public MonthlyInfoBlockBean[] newArray(int size) {
                            return new MonthlyInfoBlockBean[size];
                        }
                    };
                    private MonthBlockBean MonthBlock;
                    private String TotalMonthsAmount;

                    public static class MonthBlockBean implements Parcelable {
                        public static final Creator<MonthBlockBean> CREATOR = new Creator<MonthBlockBean>() {
                            public MonthBlockBean createFromParcel(Parcel in) {
                                return new MonthBlockBean(in);
                            }

                            public MonthBlockBean[] newArray(int size) {
                                return new MonthBlockBean[size];
                            }
                        };
                        /**
                         * Has a getter but no setter, so outside code can change the entries only
                         * through the list the getter returns.
                         */
                        private List<MonthEntryBean> MonthEntry;

                        public static class MonthEntryBean implements Parcelable {
                            public static final Creator<MonthEntryBean> CREATOR = new Creator<MonthEntryBean>() {
                                public MonthEntryBean createFromParcel(Parcel in) {
                                    return new MonthEntryBean(in);
                                }

                                public MonthEntryBean[] newArray(int size) {
                                    return new MonthEntryBean[size];
                                }
                            };
                            private String CreditMonthDate;
                            private Double MonthAmount;

                            /**
                             * Uses the same layout as DayEntryBean: date first, then the presence
                             * flag and the optional amount.
                             */
                            protected MonthEntryBean(Parcel in) {
                                this.CreditMonthDate = in.readString();
                                if (in.readByte() == (byte) 0) {
                                    this.MonthAmount = null;
                                } else {
                                    this.MonthAmount = Double.valueOf(in.readDouble());
                                }
                            }

                            public String getCreditMonthDate() {
                                return this.CreditMonthDate;
                            }

                            public void setCreditMonthDate(String CreditMonthDate) {
                                this.CreditMonthDate = CreditMonthDate;
                            }

                            public Double getMonthAmount() {
                                return this.MonthAmount;
                            }

                            public void setMonthAmount(Double MonthAmount) {
                                this.MonthAmount = MonthAmount;
                            }

                            public int describeContents() {
                                return 0;
                            }

                            public void writeToParcel(Parcel dest, int flags) {
                                dest.writeString(this.CreditMonthDate);
                                if (this.MonthAmount == null) {
                                    dest.writeByte((byte) 0);
                                    return;
                                }
                                dest.writeByte((byte) 1);
                                dest.writeDouble(this.MonthAmount.doubleValue());
                            }
                        }

                        /**
                         * Same rule as DayBlockBean: only a flag of exactly 1 means a list
                         * follows.
                         */
                        protected MonthBlockBean(Parcel in) {
                            if (in.readByte() == (byte) 1) {
                                this.MonthEntry = new ArrayList();
                                in.readTypedList(this.MonthEntry, MonthEntryBean.CREATOR);
                                return;
                            }
                            this.MonthEntry = null;
                        }

                        public List<MonthEntryBean> getMonthEntry() {
                            return this.MonthEntry;
                        }

                        public int describeContents() {
                            return 0;
                        }

                        public void writeToParcel(Parcel dest, int flags) {
                            if (this.MonthEntry == null) {
                                dest.writeByte((byte) 0);
                                return;
                            }
                            dest.writeByte((byte) 1);
                            dest.writeTypedList(this.MonthEntry);
                        }
                    }

                    protected MonthlyInfoBlockBean(Parcel in) {
                        this.TotalMonthsAmount = in.readString();
                        this.MonthBlock = (MonthBlockBean) in.readParcelable(MonthBlockBean.class.getClassLoader());
                    }

                    public MonthBlockBean getMonthBlock() {
                        return this.MonthBlock;
                    }

                    public void setMonthBlock(MonthBlockBean MonthBlock) {
                        this.MonthBlock = MonthBlock;
                    }

                    public String getTotalMonthsAmount() {
                        return this.TotalMonthsAmount;
                    }

                    /**
                     * Uses the same fallback as the daily total, so any parse failure, null
                     * included, gives 0.0.
                     */
                    public Double getTotalMonthsAmountDouble() {
                        try {
                            return Double.valueOf(Double.parseDouble(this.TotalMonthsAmount));
                        } catch (Throwable th) {
                            return new Double(0.0d);
                        }
                    }

                    public void setTotalMonthsAmount(String TotalMonthsAmount) {
                        this.TotalMonthsAmount = TotalMonthsAmount;
                    }

                    public int describeContents() {
                        return 0;
                    }

                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.TotalMonthsAmount);
                        dest.writeParcelable(this.MonthBlock, 0);
                    }
                }

                /**
                 * The order here must match writeToParcel exactly: ID, daily block, monthly block,
                 * name, total. Reordering only one side would make each read consume the bytes
                 * written for another field.
                 */
                protected CardCreditEntryBean(Parcel in) {
                    this.CardFamilyID = in.readString();
                    this.DailyInfoBlock = (DailyInfoBlockBean) in.readParcelable(DailyInfoBlockBean.class.getClassLoader());
                    this.MonthlyInfoBlock = (MonthlyInfoBlockBean) in.readParcelable(MonthlyInfoBlockBean.class.getClassLoader());
                    this.CardFamilyName = in.readString();
                    this.TotalCardAmount = in.readString();
                }

                public String getCardFamilyID() {
                    return this.CardFamilyID;
                }

                public void setCardFamilyID(String CardFamilyID) {
                    this.CardFamilyID = CardFamilyID;
                }

                public DailyInfoBlockBean getDailyInfoBlock() {
                    return this.DailyInfoBlock;
                }

                public void setDailyInfoBlock(DailyInfoBlockBean DailyInfoBlock) {
                    this.DailyInfoBlock = DailyInfoBlock;
                }

                public MonthlyInfoBlockBean getMonthlyInfoBlock() {
                    return this.MonthlyInfoBlock;
                }

                public void setMonthlyInfoBlock(MonthlyInfoBlockBean MonthlyInfoBlock) {
                    this.MonthlyInfoBlock = MonthlyInfoBlock;
                }

                public String getCardFamilyName() {
                    return this.CardFamilyName;
                }

                public void setCardFamilyName(String CardFamilyName) {
                    this.CardFamilyName = CardFamilyName;
                }

                public String getTotalCardAmount() {
                    return this.TotalCardAmount;
                }

                public void setTotalCardAmount(String TotalCardAmount) {
                    this.TotalCardAmount = TotalCardAmount;
                }

                /**
                 * Returns 0 because no file descriptors are among the written contents.
                 */
                public int describeContents() {
                    return 0;
                }

                /**
                 * Both nested blocks are written with flags 0 and may be null. They are read back
                 * with the class loader of their own class.
                 */
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.CardFamilyID);
                    dest.writeParcelable(this.DailyInfoBlock, 0);
                    dest.writeParcelable(this.MonthlyInfoBlock, 0);
                    dest.writeString(this.CardFamilyName);
                    dest.writeString(this.TotalCardAmount);
                }
            }

            public List<CardCreditEntryBean> getCardCreditEntry() {
                return this.CardCreditEntry;
            }

            /**
             * Stores the caller's list as is, without copying the entries.
             */
            public void setCardCreditEntry(List<CardCreditEntryBean> CardCreditEntry) {
                this.CardCreditEntry = CardCreditEntry;
            }
        }

        public CardCreditsBlockBean getCardCreditsBlock() {
            return this.CardCreditsBlock;
        }

        public void setCardCreditsBlock(CardCreditsBlockBean CardCreditsBlock) {
            this.CardCreditsBlock = CardCreditsBlock;
        }

        public String getAllCardsTotalDaysAmount() {
            return this.AllCardsTotalDaysAmount;
        }

        public String getTotalVoucherAmount() {
            return this.TotalVoucherAmount;
        }

        public void setTotalVoucherAmount(String TotalVoucherAmount) {
            this.TotalVoucherAmount = TotalVoucherAmount;
        }
    }

    /**
     * Returns null until the payload is set, so callers must check it before walking down to the
     * card entries.
     */
    public CardFutureCreditsBean getCardFutureCredits() {
        return this.CardFutureCredits;
    }

    public void setCardFutureCredits(CardFutureCreditsBean CardFutureCredits) {
        this.CardFutureCredits = CardFutureCredits;
    }
}
