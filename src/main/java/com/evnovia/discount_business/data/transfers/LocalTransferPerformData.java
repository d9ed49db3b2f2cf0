/*
 * Holds the result of performing a single transfer and exposes it to the single-transfer wizard
 * through SingleTransferDataInterface. The result can sit in one of three slots. Every interface
 * method first resolves the populated slot through getArrivedTransfer, then reads that entity or,
 * for the business date, writes it, so all of them share one priority order: external, internal,
 * local. The nested entity carries amounts, dates and a reference number, a SolbelioMode block
 * with text lines, footer lines and a URN, and GenericData with execution time and performer
 * details. Every type here is Parcelable, and each writeToParcel and Parcel constructor pair must
 * keep the same field order so the object can be rebuilt.
 */
package com.evnovia.discount_business.data.transfers;

import android.os.Parcel;
import android.os.Parcelable;

import com.evnovia.discount_business.data.BaseResponseData;
import com.evnovia.discount_business.ui.wizards.single_transfer.SingleTransferDataInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The three slot fields are independent and nothing here stops more than one from being set; when
 * several are set, getArrivedTransfer picks one by priority and the others are ignored by the
 * interface methods.
 */
public class LocalTransferPerformData extends BaseResponseData implements SingleTransferDataInterface
{

    /**
     * Lowest-priority slot: the interface methods read it only when both ExternalTransfer and
     * PerformInternalTransfer are null.
     */
    private LocalTransferPerformEntity LocalTransferPerform;
    /**
     * Highest-priority slot: when it is non-null, it hides the other two slots from every
     * interface method.
     */
    private LocalTransferPerformEntity ExternalTransfer;
    /**
     * Middle slot, used only when ExternalTransfer is null.
     */
    private LocalTransferPerformEntity PerformInternalTransfer;

    // Returns whichever transfer the response carries: external, then internal, then local.
    public LocalTransferPerformEntity getArrivedTransfer()
    {
        // Each fallback step runs only on null, so an entity that is present but has empty fields
        // still wins over the lower slots.
        LocalTransferPerformEntity arrivedTransfer = getExternalTransfer();
        if ( arrivedTransfer == null )
        {
            arrivedTransfer = getPerformInternalTransfer();
        }
        if ( arrivedTransfer == null )
        {
            arrivedTransfer = getLocalTransferPerform();
        }
        // Returns null when all three slots are null.
        return arrivedTransfer;
    }

    @Override
    public String getBusinessDate()
    {
        // Follows the same external, internal, local priority as every other interface getter.
        return getArrivedTransfer().BusinessDate;
    }

    public LocalTransferPerformEntity getExternalTransfer()
    {
        return ExternalTransfer;
    }

    @Override
    public String getSolbelioFooterBlockText()
    {
        // Starts as an empty string, so a missing SolbelioMode, block wrapper or line list yields
        // "" rather than null.
        String footer = "";

        if ( getArrivedTransfer().getSolbelioMode() != null )
        {
            // Both the wrapper and its inner list must be non-null before iterating; if either is
            // null, the loop is skipped.
            if ( ( getArrivedTransfer().getSolbelioMode().getSolbelioFooterBlockList() != null ) && ( getArrivedTransfer().getSolbelioMode().getSolbelioFooterBlockList().getSolbelioFooterList() != null ) )
            {
                // Takes every line in the list regardless of SolbelioFooterNumberOfLines, unlike
                // getSolbelioFooterTextLines on the entity, which stops at that count.
                for ( LocalTransferPerformEntity.SolbelioModeEntity.SolbelioFooterBlockListEntity.SolbelioFooterListEntity string : getArrivedTransfer().getSolbelioMode().getSolbelioFooterBlockList().getSolbelioFooterList() )
                {
                    // Each line is followed by a newline, so the lines "A" and "B" give "A\nB\n",
                    // including a trailing newline.
                    footer += string.getSolbelioFooterLine() + "\n";
                }
            }
        }
        return footer;
    }

    @Override
    public String getSolbelioText()
    {
        // Same shape as the footer builder: the result is "" when any level of the Solbelio
        // structure is null.
        String solbelioText = "";
        if ( getArrivedTransfer().getSolbelioMode() != null )
        {
            if ( ( getArrivedTransfer().getSolbelioMode().getSolbelioTextBlockList() != null ) && ( getArrivedTransfer().getSolbelioMode().getSolbelioTextBlockList().getSolbelioTextList() != null ) )
            {
                // Uses the whole text list; the SolbelioNumberOfLines count plays no part here.
                for ( LocalTransferPerformEntity.SolbelioModeEntity.SolbelioTextBlockListEntity.SolbelioTextListEntity string : getArrivedTransfer().getSolbelioMode().getSolbelioTextBlockList().getSolbelioTextList() )
                {
                    // A newline follows every line, so a single line "X" gives "X\n".
                    solbelioText += string.getSolbelioTextLine() + "\n";
                }
            }
        }

        return solbelioText;
    }

    public LocalTransferPerformEntity getLocalTransferPerform()
    {
        return LocalTransferPerform;
    }

    @Override
    public String getPaymentDescription()
    {
        // The description shown for the payment is the transfer comment of the resolved entity.
        return getArrivedTransfer().getTransferComment();
    }

    public LocalTransferPerformEntity getPerformInternalTransfer()
    {
        return PerformInternalTransfer;
    }

    @Override
    public String getTransferAmount()

    {
        // The amount stays the String it was received as; no parsing or formatting happens here.
        return getArrivedTransfer().TransferAmount;
    }

    @Override
    public String getURN()
    {
        // A missing SolbelioMode means no URN, reported as null rather than an empty string.
        if ( getArrivedTransfer().getSolbelioMode() == null )
        {
            return null;
        }
        // Reads the nested field directly, which gives the same value as getURN on
        // SolbelioModeEntity.
        return getArrivedTransfer().SolbelioMode.URN;
    }

    @Override
    public String getURNFlag()
    {
        // Same null guard as getURN, so both values are null together when SolbelioMode is absent.
        if ( getArrivedTransfer().getSolbelioMode() == null )
        {
            return null;
        }
        return getArrivedTransfer().SolbelioMode.URNFlag;
    }

    @Override
    public boolean isFutureTransfer()
    {
        // Only the exact string "Y" counts; "y", "N", null or any other value gives false, and
        // calling equals on the constant means a null flag cannot be dereferenced.
        return "Y".equals(getArrivedTransfer().FutureTransfer);
    }

    @Override
    public void setBusinessDate( String BusinessDate )
    {
        // Writes into whichever entity resolves now; if a higher-priority slot is filled later,
        // reads come from that entity and this value is no longer seen.
        getArrivedTransfer().BusinessDate = BusinessDate;
    }

    public void setLocalTransferPerform( LocalTransferPerformEntity localTransferPerform )
    {
        // Affects the interface getters only while ExternalTransfer and PerformInternalTransfer
        // are both null.
        this.LocalTransferPerform = localTransferPerform;
    }

    public void setPerformInternalTransfer( LocalTransferPerformEntity performInternalTransfer )
    {
        // Affects reads only while ExternalTransfer is null; when it is set, it outranks
        // LocalTransferPerform.
        this.PerformInternalTransfer = performInternalTransfer;
    }

    @Override
    public String getIsWF()
    {
        // Fixed "N" for this response type, whatever the entities contain.
        return "N";
    }

    @Override
    public void setIsWF( String isWF )
    {
    }

    @Override
    public String getMaxAmountAllowedForThisTransfer()
    {
        // Always null at this level; the value each entity carries is reached through
        // getArrivedTransfer().getMaxAmountAllowedForThisTransfer().
        return null;
    }

    /**
     * One transfer result as received. All scalar values are kept as Strings, and the nested
     * SolbelioMode and genericData may each be null.
     */
    public static class LocalTransferPerformEntity implements Parcelable
    {
        /**
         * Dates and timestamps are plain strings; no format is enforced anywhere in this type.
         */
        private String TransactionValueDate;
        private String TransactionTimeStamp;
        private String ReferenceNum;
        private String CreditAccountName;
        /**
         * Flag read by isFutureTransfer, where only "Y" marks a future transfer.
         */
        private String FutureTransfer;
        private String TransferAmount;
        private String TransferComment;
        /**
         * The only entity field that the outer class also writes, through setBusinessDate.
         */
        private String BusinessDate;
        private String MaxAmountAllowedForThisTransfer;
        /**
         * Holds the text lines, footer lines and URN; every outer getter that uses it checks it
         * for null first.
         */
        private SolbelioModeEntity SolbelioMode;
        private GenericData genericData;

        public String getBusinessDate()
        {
            return BusinessDate;
        }

        public String getCreditAccountName()
        {
            return CreditAccountName;
        }

        public String getSolbelioFooterTextLines()
        {
            String solbelioFooterTextLines = "";
            // The loop bound parses SolbelioFooterNumberOfLines on every pass. This needs a
            // non-null SolbelioMode, a decimal integer string as the count, and a footer list with
            // at least that many entries. With count "2" and lines "A", "B", "C", the result is "A
            // B ": only the first two lines, each followed by a space.
            for ( int i = 0; i < Integer.parseInt( getSolbelioMode().getSolbelioFooterNumberOfLines() ); i++ )
            {
                solbelioFooterTextLines += getSolbelioMode().getSolbelioFooterBlockList().getSolbelioFooterList().get( i ).getSolbelioFooterLine() + " ";
            }
            return solbelioFooterTextLines;
        }

        public SolbelioModeEntity getSolbelioMode()
        {
            return SolbelioMode;
        }

        public String getSolbelioTextLines()
        {
            String solbelioTextLines = "";
            // Same rules as the footer version, using SolbelioNumberOfLines and the text list; a
            // count of "0" returns "" without touching the list.
            for ( int i = 0; i < Integer.parseInt( getSolbelioMode().getSolbelioNumberOfLines() ); i++ )
            {
                solbelioTextLines += getSolbelioMode().getSolbelioTextBlockList().getSolbelioTextList().get( i ).getSolbelioTextLine() + " ";
            }
            return solbelioTextLines;
        }

        public GenericData getGenericData()
        {
            return genericData;
        }

        public String getMaxAmountAllowedForThisTransfer()
        {
            return MaxAmountAllowedForThisTransfer;
        }

        public String getReferenceNum()
        {
            // The entity's own ReferenceNum takes precedence, and only a null value leads to the
            // fallback.
            String referenceNum = ReferenceNum;

            // Falls back to the reference number carried in the generic data
            if ( referenceNum == null )
            {
                // Without genericData the result stays null.
                if ( genericData != null )
                {
                    referenceNum = genericData.ReferenceNum;
                }
            }
            return referenceNum;
        }

        public String getTransactionTimeStamp()
        {
            return TransactionTimeStamp;
        }

        public String getTransactionValueDate()
        {
            return TransactionValueDate;
        }

        public String getTransferAmount()
        {
            return TransferAmount;
        }

        public String getTransferComment()
        {
            return TransferComment;
        }

        public void setBusinessDate( String BusinessDate )
        {
            this.BusinessDate = BusinessDate;
        }

        public void setCreditAccountName( String CreditAccountName )
        {
            this.CreditAccountName = CreditAccountName;
        }

        public void setSolbelioMode( SolbelioModeEntity SolbelioMode )
        {
            this.SolbelioMode = SolbelioMode;
        }

        public void setGenericData( GenericData GenericData )
        {
            this.genericData = GenericData;
        }

        public void setMaxAmountAllowedForThisTransfer( String MaxAmountAllowedForThisTransfer )
        {
            this.MaxAmountAllowedForThisTransfer = MaxAmountAllowedForThisTransfer;
        }

        public void setReferenceNum( String ReferenceNum )
        {
            this.ReferenceNum = ReferenceNum;
        }

        public void setTransactionTimeStamp( String TransactionTimeStamp )
        {
            this.TransactionTimeStamp = TransactionTimeStamp;
        }

        public void setTransactionValueDate( String TransactionValueDate )
        {
            this.TransactionValueDate = TransactionValueDate;
        }

        public void setTransferAmount( String TransferAmount )
        {
            this.TransferAmount = TransferAmount;
        }

        public void setTransferComment( String TransferComment )
        {
            this.TransferComment = TransferComment;
        }

        /**
         * Groups the Solbelio output for one transfer: two URN values, a return code, two line
         * counts kept as strings, and the text and footer line lists.
         */
        public static class SolbelioModeEntity implements Parcelable
        {
            private String URNFlag;
            private String URN;
            private String SolbelioReturnCode;
            /**
             * Read only by getSolbelioTextLines on the entity; the outer getSolbelioText ignores
             * it.
             */
            private String SolbelioNumberOfLines;
            /**
             * Read only by getSolbelioFooterTextLines; the outer getSolbelioFooterBlockText
             * ignores it.
             */
            private String SolbelioFooterNumberOfLines;
            private SolbelioTextBlockListEntity SolbelioTextBlockList;
            private SolbelioFooterBlockListEntity SolbelioFooterBlockList;

            public SolbelioFooterBlockListEntity getSolbelioFooterBlockList()
            {
                return SolbelioFooterBlockList;
            }

            public String getSolbelioFooterNumberOfLines()
            {
                return SolbelioFooterNumberOfLines;
            }

            public String getSolbelioNumberOfLines()
            {
                return SolbelioNumberOfLines;
            }

            public String getSolbelioReturnCode()
            {
                return SolbelioReturnCode;
            }

            public SolbelioTextBlockListEntity getSolbelioTextBlockList()
            {
                return SolbelioTextBlockList;
            }

            public String getURN()
            {
                return URN;
            }

            public String getURNFlag()
            {
                return URNFlag;
            }

            public void setSolbelioFooterBlockList( SolbelioFooterBlockListEntity SolbelioFooterBlockList )
            {
                this.SolbelioFooterBlockList = SolbelioFooterBlockList;
            }

            public void setSolbelioFooterNumberOfLines( String SolbelioFooterNumberOfLines )
            {
                this.SolbelioFooterNumberOfLines = SolbelioFooterNumberOfLines;
            }

            public void setSolbelioNumberOfLines( String SolbelioNumberOfLines )
            {
                this.SolbelioNumberOfLines = SolbelioNumberOfLines;
            }

            public void setSolbelioReturnCode( String SolbelioReturnCode )
            {
                this.SolbelioReturnCode = SolbelioReturnCode;
            }

            public void setSolbelioTextBlockList( SolbelioTextBlockListEntity SolbelioTextBlockList )
            {
                this.SolbelioTextBlockList = SolbelioTextBlockList;
            }

            public void setURN( String URN )
            {
                this.URN = URN;
            }

            public void setURNFlag( String URNFlag )
            {
                this.URNFlag = URNFlag;
            }

            /**
             * Wraps the footer line list, so callers must check the wrapper and the list for null
             * separately, as the outer getters do.
             */
            public static class SolbelioFooterBlockListEntity implements Parcelable
            {
                private List<SolbelioFooterListEntity> SolbelioFooterList;

                public List<SolbelioFooterListEntity> getSolbelioFooterList()
                {
                    return SolbelioFooterList;
                }

                public void setSolbelioFooterList( List<SolbelioFooterListEntity> SolbelioFooterList )
                {
                    this.SolbelioFooterList = SolbelioFooterList;
                }

                @Override
                public int describeContents()
                {
                    return 0;
                }

                @Override
                public void writeToParcel( Parcel dest, int flags )
                {
                    // Each element goes through Parcel's generic list writing; the matching read
                    // passes SolbelioFooterListEntity's class loader so the elements can be
                    // rebuilt.
                    dest.writeList( this.SolbelioFooterList );
                }

                public SolbelioFooterBlockListEntity()
                {
                }

                protected SolbelioFooterBlockListEntity( Parcel in )
                {
                    // The list is created before readList fills it, so after unparcelling
                    // SolbelioFooterList is never null.
                    this.SolbelioFooterList = new ArrayList<SolbelioFooterListEntity>();
                    in.readList( this.SolbelioFooterList, SolbelioFooterListEntity.class.getClassLoader() );
                }

                /**
                 * Found by readParcelable in SolbelioModeEntity's Parcel constructor to rebuild
                 * this wrapper.
                 */
                public static final Parcelable.Creator<SolbelioFooterBlockListEntity> CREATOR = new Parcelable.Creator<SolbelioFooterBlockListEntity>()
                {
                    @Override
                    public SolbelioFooterBlockListEntity createFromParcel( Parcel source )
                    {
                        return new SolbelioFooterBlockListEntity( source );
                    }

                    @Override
                    public SolbelioFooterBlockListEntity[] newArray( int size )
                    {
                        // Only allocates a typed array of nulls of the requested size, as the
                        // Creator contract requires.
                        return new SolbelioFooterBlockListEntity[size];
                    }
                };

                /**
                 * One footer line; its single String is the whole parcel payload.
                 */
                public static class SolbelioFooterListEntity implements Parcelable
                {
                    private String SolbelioFooterLine;

                    public String getSolbelioFooterLine()
                    {
                        return SolbelioFooterLine;
                    }

                    public void setSolbelioFooterLine( String SolbelioFooterLine )
                    {
                        this.SolbelioFooterLine = SolbelioFooterLine;
                    }

                    @Override
                    public int describeContents()
                    {
                        return 0;
                    }

                    @Override
                    public void writeToParcel( Parcel dest, int flags )
                    {
                        dest.writeString( this.SolbelioFooterLine );
                    }

                    public SolbelioFooterListEntity()
                    {
                    }

                    protected SolbelioFooterListEntity( Parcel in )
                    {
                        // Reads back the one string written by writeToParcel; a null line comes
                        // back as null.
                        this.SolbelioFooterLine = in.readString();
                    }

                    public static final Parcelable.Creator<SolbelioFooterListEntity> CREATOR = new Parcelable.Creator<SolbelioFooterListEntity>()
                    {
                        @Override
                        public SolbelioFooterListEntity createFromParcel( Parcel source )
                        {
                            return new SolbelioFooterListEntity( source );
                        }

                        @Override
                        public SolbelioFooterListEntity[] newArray( int size )
                        {
                            return new SolbelioFooterListEntity[size];
                        }
                    };
                }
            }

            /**
             * Same structure as the footer wrapper, but for the main text lines.
             */
            public static class SolbelioTextBlockListEntity implements Parcelable
            {
                private List<SolbelioTextListEntity> SolbelioTextList;

                public List<SolbelioTextListEntity> getSolbelioTextList()
                {
                    return SolbelioTextList;
                }

                public void setSolbelioTextList( List<SolbelioTextListEntity> SolbelioTextList )
                {
                    this.SolbelioTextList = SolbelioTextList;
                }

                @Override
                public int describeContents()
                {
                    return 0;
                }

                @Override
                public void writeToParcel( Parcel dest, int flags )
                {
                    dest.writeList( this.SolbelioTextList );
                }

                public SolbelioTextBlockListEntity()
                {
                }

                protected SolbelioTextBlockListEntity( Parcel in )
                {
                    // Never null after unparcelling, because the list exists before readList fills
                    // it.
                    this.SolbelioTextList = new ArrayList<SolbelioTextListEntity>();
                    in.readList( this.SolbelioTextList, SolbelioTextListEntity.class.getClassLoader() );
                }

                public static final Parcelable.Creator<SolbelioTextBlockListEntity> CREATOR = new Parcelable.Creator<SolbelioTextBlockListEntity>()
                {
                    @Override
                    public SolbelioTextBlockListEntity createFromParcel( Parcel source )
                    {
                        return new SolbelioTextBlockListEntity( source );
                    }

                    @Override
                    public SolbelioTextBlockListEntity[] newArray( int size )
                    {
                        return new SolbelioTextBlockListEntity[size];
                    }
                };

                /**
                 * One text line, parcelled as a single String.
                 */
                public static class SolbelioTextListEntity implements Parcelable
                {
                    private String SolbelioTextLine;

                    public String getSolbelioTextLine()
                    {
                        return SolbelioTextLine;
                    }

                    public void setSolbelioTextLine( String SolbelioTextLine )
                    {
                        this.SolbelioTextLine = SolbelioTextLine;
                    }

                    @Override
                    public int describeContents()
                    {
                        return 0;
                    }

                    @Override
                    public void writeToParcel( Parcel dest, int flags )
                    {
                        dest.writeString( this.SolbelioTextLine );
                    }

                    public SolbelioTextListEntity()
                    {
                    }

                    protected SolbelioTextListEntity( Parcel in )
                    {
                        this.SolbelioTextLine = in.readString();
                    }

                    public static final Parcelable.Creator<SolbelioTextListEntity> CREATOR = new Parcelable.Creator<SolbelioTextListEntity>()
                    {
                        @Override
                        public SolbelioTextListEntity createFromParcel( Parcel source )
                        {
                            return new SolbelioTextListEntity( source );
                        }

                        @Override
                        public SolbelioTextListEntity[] newArray( int size )
                        {
                            return new SolbelioTextListEntity[size];
                        }
                    };
                }
            }

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel( Parcel dest, int flags )
            {
                // The write order must match the read order in the Parcel constructor below: five
                // strings, then the text block, then the footer block.
                dest.writeString( this.URNFlag );
                dest.writeString( this.URN );
                dest.writeString( this.SolbelioReturnCode );
                dest.writeString( this.SolbelioNumberOfLines );
                dest.writeString( this.SolbelioFooterNumberOfLines );
                // The nested blocks go through writeParcelable, which records their class and also
                // accepts null.
                dest.writeParcelable( this.SolbelioTextBlockList, flags );
                dest.writeParcelable( this.SolbelioFooterBlockList, flags );
            }

            public SolbelioModeEntity()
            {
            }

            /**
             * Reads the five strings and then both blocks, mirroring writeToParcel exactly.
             */
            protected SolbelioModeEntity( Parcel in )
            {
                this.URNFlag = in.readString();
                this.URN = in.readString();
                this.SolbelioReturnCode = in.readString();
                this.SolbelioNumberOfLines = in.readString();
                this.SolbelioFooterNumberOfLines = in.readString();
                // Each nested read passes the class loader of its own type, so Parcel can locate
                // that type's CREATOR.
                this.SolbelioTextBlockList = in.readParcelable( SolbelioTextBlockListEntity.class.getClassLoader() );
                this.SolbelioFooterBlockList = in.readParcelable( SolbelioFooterBlockListEntity.class.getClassLoader() );
            }

            public static final Parcelable.Creator<SolbelioModeEntity> CREATOR = new Parcelable.Creator<SolbelioModeEntity>()
            {
                @Override
                public SolbelioModeEntity createFromParcel( Parcel source )
                {
                    return new SolbelioModeEntity( source );
                }

                @Override
                public SolbelioModeEntity[] newArray( int size )
                {
                    return new SolbelioModeEntity[size];
                }
            };
        }

        /**
         * Execution date and time parts, performer identity, passport country and a reference
         * number, all as Strings with no validation.
         */
        public static class GenericData implements Parcelable
        {
            public String getCalendarExecutionDay()
            {
                return CalendarExecutionDay;
            }

            public String getCalendarExecutionMonth()
            {
                return CalendarExecutionMonth;
            }

            public String getCalendarExecutionYear()
            {
                return CalendarExecutionYear;
            }

            public String getExecutionHour()
            {
                return ExecutionHour;
            }

            public String getExecutionMinute()
            {
                return ExecutionMinute;
            }

            public String getExecutionSecond()
            {
                return ExecutionSecond;
            }

            public String getPartOfDay()
            {
                return PartOfDay;
            }

            public String getPassportCountry()
            {
                return PassportCountry;
            }

            public String getPerformerIdentityNumber()
            {
                return PerformerIdentityNumber;
            }

            public String getPerformerName()
            {
                return PerformerName;
            }

            public String getReferenceNum()
            {
                return ReferenceNum;
            }

            public void setCalendarExecutionDay( String CalendarExecutionDay )
            {
                this.CalendarExecutionDay = CalendarExecutionDay;
            }

            public void setCalendarExecutionMonth( String CalendarExecutionMonth )
            {
                this.CalendarExecutionMonth = CalendarExecutionMonth;
            }

            public void setCalendarExecutionYear( String CalendarExecutionYear )
            {
                this.CalendarExecutionYear = CalendarExecutionYear;
            }

            public void setExecutionHour( String ExecutionHour )
            {
                this.ExecutionHour = ExecutionHour;
            }

            public void setExecutionMinute( String ExecutionMinute )
            {
                this.ExecutionMinute = ExecutionMinute;
            }

            public void setExecutionSecond( String ExecutionSecond )
            {
                this.ExecutionSecond = ExecutionSecond;
            }

            public void setPartOfDay( String PartOfDay )
            {
                this.PartOfDay = PartOfDay;
            }

            public void setPassportCountry( String PassportCountry )
            {
                this.PassportCountry = PassportCountry;
            }

            public void setPerformerIdentityNumber( String PerformerIdentityNumber )
            {
                this.PerformerIdentityNumber = PerformerIdentityNumber;
            }

            public void setPerformerName( String performerName )
            {
                this.PerformerName = performerName;
            }

            public void setReferenceNum( String referenceNum )
            {
                this.ReferenceNum = referenceNum;
            }

            public GenericData()
            {
            }

            /**
             * The fields are declared after the accessors; the parcel order below follows this
             * declaration order, not the order of the getters.
             */
            private String PartOfDay;
            private String CalendarExecutionMonth;
            private String PerformerIdentityNumber;
            private String ExecutionSecond;
            private String ReferenceNum;
            private String PerformerName;
            private String PassportCountry;
            private String CalendarExecutionDay;
            private String CalendarExecutionYear;
            private String ExecutionHour;
            private String ExecutionMinute;

            @Override
            public int describeContents()
            {
                return 0;
            }

            @Override
            public void writeToParcel( Parcel dest, int flags )
            {
                // Eleven strings in a fixed order; the Parcel constructor reads them back in
                // exactly this sequence, and swapping any two would silently exchange their
                // values.
                dest.writeString( this.PartOfDay );
                dest.writeString( this.CalendarExecutionMonth );
                dest.writeString( this.PerformerIdentityNumber );
                dest.writeString( this.ExecutionSecond );
                dest.writeString( this.ReferenceNum );
                dest.writeString( this.PerformerName );
                dest.writeString( this.PassportCountry );
                dest.writeString( this.CalendarExecutionDay );
                dest.writeString( this.CalendarExecutionYear );
                dest.writeString( this.ExecutionHour );
                dest.writeString( this.ExecutionMinute );
            }

            protected GenericData( Parcel in )
            {
                this.PartOfDay = in.readString();
                this.CalendarExecutionMonth = in.readString();
                this.PerformerIdentityNumber = in.readString();
                this.ExecutionSecond = in.readString();
                this.ReferenceNum = in.readString();
                this.PerformerName = in.readString();
                this.PassportCountry = in.readString();
                this.CalendarExecutionDay = in.readString();
                this.CalendarExecutionYear = in.readString();
                this.ExecutionHour = in.readString();
                this.ExecutionMinute = in.readString();
            }

            /**
             * Creator resolves to Parcelable.Creator because the class implements Parcelable, so
             * this is the same type the other CREATOR fields name in full.
             */
            public static final Creator<GenericData> CREATOR = new Creator<GenericData>()
            {
                @Override
                public GenericData createFromParcel( Parcel source )
                {
                    return new GenericData( source );
                }

                @Override
                public GenericData[] newArray( int size )
                {
                    return new GenericData[size];
                }
            };
        }

        @Override
        public int describeContents()
        {
            // Every type in this file returns 0 here: none of them marks special contents such as
            // file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            // Nine strings, then SolbelioMode, then genericData; the Parcel constructor below must
            // read them in the same order.
            dest.writeString( this.TransactionValueDate );
            dest.writeString( this.TransactionTimeStamp );
            dest.writeString( this.ReferenceNum );
            dest.writeString( this.CreditAccountName );
            dest.writeString( this.FutureTransfer );
            dest.writeString( this.TransferAmount );
            dest.writeString( this.TransferComment );
            dest.writeString( this.BusinessDate );
            dest.writeString( this.MaxAmountAllowedForThisTransfer );
            // Null nested objects are allowed: writeParcelable records a null marker, and
            // readParcelable returns null for it.
            dest.writeParcelable( this.SolbelioMode, flags );
            dest.writeParcelable( this.genericData, flags );
        }

        public LocalTransferPerformEntity()
        {
        }

        protected LocalTransferPerformEntity( Parcel in )
        {
            this.TransactionValueDate = in.readString();
            this.TransactionTimeStamp = in.readString();
            this.ReferenceNum = in.readString();
            this.CreditAccountName = in.readString();
            this.FutureTransfer = in.readString();
            this.TransferAmount = in.readString();
            this.TransferComment = in.readString();
            this.BusinessDate = in.readString();
            this.MaxAmountAllowedForThisTransfer = in.readString();
            // The class loaders of the nested types are passed so Parcel can find their CREATOR
            // fields.
            this.SolbelioMode = in.readParcelable( SolbelioModeEntity.class.getClassLoader() );
            this.genericData = in.readParcelable( GenericData.class.getClassLoader() );
        }

        /**
         * Used through readParcelable in the outer class's Parcel constructor, once for each of
         * the three slots.
         */
        public static final Parcelable.Creator<LocalTransferPerformEntity> CREATOR = new Parcelable.Creator<LocalTransferPerformEntity>()
        {
            @Override
            public LocalTransferPerformEntity createFromParcel( Parcel source )
            {
                return new LocalTransferPerformEntity( source );
            }

            @Override
            public LocalTransferPerformEntity[] newArray( int size )
            {
                return new LocalTransferPerformEntity[size];
            }
        };
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // All three slots are written, null or not, in the order local, external, internal; this
        // order differs from the read priority in getArrivedTransfer but must match the Parcel
        // constructor.
        dest.writeParcelable( this.LocalTransferPerform, flags );
        dest.writeParcelable( this.ExternalTransfer, flags );
        dest.writeParcelable( this.PerformInternalTransfer, flags );
    }

    public LocalTransferPerformData()
    {
    }

    /**
     * Restores the three slots in the order they were written; the choice of slot is unaffected
     * because getArrivedTransfer applies its priority at read time.
     */
    protected LocalTransferPerformData( Parcel in )
    {
        this.LocalTransferPerform = in.readParcelable( LocalTransferPerformEntity.class.getClassLoader() );
        this.ExternalTransfer = in.readParcelable( LocalTransferPerformEntity.class.getClassLoader() );
        this.PerformInternalTransfer = in.readParcelable( LocalTransferPerformEntity.class.getClassLoader() );
    }

    /**
     * Entry point Parcel uses to rebuild the whole response, including the three nested slots and
     * everything beneath them.
     */
    public static final Parcelable.Creator<LocalTransferPerformData> CREATOR = new Parcelable.Creator<LocalTransferPerformData>()
    {
        @Override
        public LocalTransferPerformData createFromParcel( Parcel source )
        {
            return new LocalTransferPerformData( source );
        }

        @Override
        public LocalTransferPerformData[] newArray( int size )
        {
            return new LocalTransferPerformData[size];
        }
    };
}
