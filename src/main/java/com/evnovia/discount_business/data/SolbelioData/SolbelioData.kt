/*
 * Holds a result made of five nullable strings plus an optional block of text lines and an
 * optional block of footer lines, and carries it between Android components as a Parcelable. Each
 * class writes its fields in writeToParcel and reads them back in its Parcel constructor in the
 * same order, and a nullable nested block is preceded by an int flag, 0 for null and 1 for
 * present. SolbelioData hands each block to that block's own writeToParcel and Parcel constructor,
 * and the blocks hand each line to SolbelioText or SolbelioFooter through their CREATOR fields.
 * Nothing here compares the line-count strings with the list sizes.
 */
package com.evnovia.discount_business.data.SolbelioData

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode and copy cover all seven properties, and the
 * nested blocks are data classes too, so equality extends to their lists.
 */
public data class SolbelioData(
    val URNFlag: String?,
    val URN: String?,
    val SolbelioReturnCode: String?,
    val SolbelioNumberOfLines: String?,
    val SolbelioFooterNumberOfLines: String?,
    val SolbelioTextBlockList: SolbelioTextBlock?,
    val SolbelioFooterBlockList:SolbelioFooterBlock?
) : Parcelable {

    /**
     * This reads in the order writeToParcel writes: five strings, then each block's flag, and a
     * block's own constructor reads the rest of that block from the same parcel. So the footer
     * flag is read only after the whole text block, and with no text block the stream after the
     * strings is 0 and then the footer flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SolbelioTextBlock(parcel),
        if (parcel.readInt() == 0) null else SolbelioFooterBlock(parcel)

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(URNFlag)
        parcel.writeString(URN)
        parcel.writeString(SolbelioReturnCode)
        parcel.writeString(SolbelioNumberOfLines)
        parcel.writeString(SolbelioFooterNumberOfLines)
        // The constructor reads this flag with readInt before it decides whether to build a
        // SolbelioTextBlock, so without it the block's first int would be taken as the flag.
        if (SolbelioTextBlockList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            SolbelioTextBlockList.writeToParcel(parcel, flags)
        }

        // A reader reaches this flag only if the text block read back exactly as much as it wrote.
        if (SolbelioFooterBlockList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            SolbelioFooterBlockList.writeToParcel(parcel, flags)
        }

    }

    /**
     * This returns 0 because nothing in the object graph writes a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class SolbelioTextBlock(
        val SolbelioTextList: List<SolbelioText>?
    ) : Parcelable {
        /**
         * Layout is a presence flag, then the element count, then each SolbelioText in order. For
         * two lines the stream is 1, 2, text, text; a null list is just 0.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // An empty list writes a size of 0, so it reads back as an empty ArrayList and
                // stays distinct from the null case, which stops at the first flag.
                val size = parcel.readInt()
                ArrayList<SolbelioText>(size).apply {
                    for (i in 0 until size) {
                        add(SolbelioText.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
        /**
         * This holds one nullable text line, and writeString and readString keep a null line as
         * null.
         */
        data class SolbelioText(
            val SolbelioTextLine: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()
            )
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(SolbelioTextLine)
            }
            override fun describeContents(): Int {
                return 0
            }
            // createFromParcel delegates to the Parcel constructor. newArray returns an array of
            // the requested size filled with nulls, as Parcelable.Creator requires for arrays.
            class SolbelioTextCreator : Parcelable.Creator<SolbelioText> {
                override fun createFromParcel(parcel: Parcel): SolbelioText {
                    return SolbelioText(parcel)
                }

                override fun newArray(size: Int): Array<SolbelioText?> {
                    return arrayOfNulls(size)
                }
            }
            // @JvmField makes CREATOR a static field, which Android's Parcelable lookup needs. The
            // block constructor also calls it directly for each line.
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SolbelioText> = SolbelioTextCreator()
            }
        }

        /**
         * The list's element type is non-null, which is why no per-item flag is written here,
         * unlike in the footer block.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (SolbelioTextList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(SolbelioTextList.size)
                SolbelioTextList.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This creator delegates to the flag-reading constructor, so it expects the stream to
         * start at the block's own presence flag.
         */
        class SolbelioTextBlockCreator : Parcelable.Creator<SolbelioTextBlock> {
            override fun createFromParcel(parcel: Parcel): SolbelioTextBlock {
                return SolbelioTextBlock(parcel)
            }

            override fun newArray(size: Int): Array<SolbelioTextBlock?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is the static CREATOR for a text block read on its own. SolbelioData calls the
         * constructor directly instead.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SolbelioTextBlock> = SolbelioTextBlockCreator()
        }
    }

    /**
     * Unlike SolbelioTextBlock, the list may hold null entries, so each element carries its own 0/1
     * flag.
     */
    data class SolbelioFooterBlock(
        val SolbelioFooterList: List<SolbelioFooter?>?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<SolbelioFooter?>(size).apply {
                    for (i in 0 until size) {
                        // For example, [footer "f", null] is written as 1, 2, 1, "f", 0. Reading
                        // the second item, the flag 0 adds null, and continue skips
                        // createFromParcel, so no string is consumed.
                        val notNull = parcel.readInt()
                        if (notNull == 0) {
                            add(null)
                            continue
                        }
                        add(SolbelioFooter.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
        /**
         * This holds one nullable footer line, written as a single string.
         */
        data class SolbelioFooter(
            val SolbelioFooterLine: String?
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()
            )
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(SolbelioFooterLine)
            }
            override fun describeContents(): Int =0
            // newArray returns an array filled with nulls, and createFromParcel reads one string.
            class SolbelioFooterCreator : Parcelable.Creator<SolbelioFooter> {
                override fun createFromParcel(parcel: Parcel): SolbelioFooter {
                    return SolbelioFooter(parcel)
                }
                override fun newArray(size: Int): Array<SolbelioFooter?> {
                    return arrayOfNulls(size)
                }
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SolbelioFooter> = SolbelioFooterCreator()
            }
        }

        /**
         * Mirrors the constructor's per-item null flags; changing one side without the other
         * misaligns all following reads, including fields of SolbelioData that come after this
         * block.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (SolbelioFooterList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(SolbelioFooterList.size)
                // The list is iterated in order, which matches the constructor's index loop, so
                // positions and null slots survive the round trip.
                for (item in SolbelioFooterList) {
                    if (item == null) {
                        parcel.writeInt(0)
                    }else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * This creator expects the stream to start at the block's presence flag.
         */
        class SolbelioFooterBlockCreator : Parcelable.Creator<SolbelioFooterBlock> {
            override fun createFromParcel(parcel: Parcel): SolbelioFooterBlock {
                return SolbelioFooterBlock(parcel)
            }

            override fun newArray(size: Int): Array<SolbelioFooterBlock?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SolbelioFooterBlock> = SolbelioFooterBlockCreator()

        }

    }

    /**
     * This creator rebuilds the whole object graph through the Parcel constructor, starting at
     * URNFlag.
     */
    class SolbelioDataCreator : Parcelable.Creator<SolbelioData>{
        override fun createFromParcel(parcel: Parcel): SolbelioData {
            return SolbelioData(parcel)
        }

        override fun newArray(size: Int): Array<SolbelioData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This is the static entry point Android uses to unmarshal SolbelioData, for example from
     * Intent extras or a Bundle.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SolbelioData> = SolbelioDataCreator()
    }
}
