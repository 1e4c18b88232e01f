/*
 * Holds the point dashboard payload that Gson fills from JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must agree field
 * by field. Each nullable object or list is preceded by an int flag, 0 for null and 1 for present,
 * and each list is then preceded by its element count. Plain strings and the sections list are
 * written directly. The reader passes its values positionally to the constructor, so the write
 * order, the read order and the constructor parameter order must change together whenever a field
 * is added, removed or reordered.
 */
package mm.cws.telenor.app.point_system.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.home.StarInfo
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every property defaults to null, so a JSON object missing any key still deserializes.
 * writeToParcel writes only the properties declared here and nothing from StarInfo.
 */
data class PointDashboard(
        @SerializedName("cards")
        val cards: List<GetCardsReDesignGetCardsReDesign>? = null,

        @SerializedName("starBenefitsInfo")
        val starBenefitsInfo: StarBenefitsInfo? = null,

        @SerializedName("tnc")
        val tnc: String? = null,

        @SerializedName("howToEarnInfo")
        val howToEarnInfo: HowToEarnInfo? = null,

        @SerializedName("specialRewards")
        val specialRewards: List<RewardsItem>? = null,

        @SerializedName("faqCategory")
        val faqCategory: String? = null,

        @SerializedName("progressBar")
        val progressBar: ProgressBar? = null,

        @SerializedName("atomRewards")
        val atomRewards: List<RewardsItem>? = null,

        @SerializedName("buyPackLink")
        val buyPackLink: String? = null,

        val pointPacks: List<RewardsItem>? = null,

        val imageSegment : List<PointDashImageSegment>? = null,

        @SerializedName("imageForRedeemPage")
        val imageForRedeemPage : List<PointDashImageSegment>? = null,

        @SerializedName("shortcutIconSettings")
        val shortcutIconSettings: List<ShortcutIcon>? = null, // for shortcut icons

        @SerializedName("sections")
        val sections: List<String>? = null
) : StarInfo(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointDashboard> = Creator()
    }

    class Creator : Parcelable.Creator<PointDashboard> {
            override fun createFromParcel(parcel: Parcel): PointDashboard {
                // Arguments are evaluated left to right in the same sequence writeToParcel wrote
                // them, and that alignment is the only thing telling the reader which bytes belong
                // to which property.
                return PointDashboard(
                        if (parcel.readInt() == 0)
                        null
                    else run {
                        // The element count follows the presence flag and presizes the list. Cards
                        // come back through readSerializable plus a cast, mirroring
                        // writeSerializable, so each card object must be Serializable.
                        val value = parcel.readInt()

                        val list = ArrayList<GetCardsReDesignGetCardsReDesign>(value)

                        var index = 0
                        while (index < value)
                            // The also block bumps index after each add. Reading exactly value
                            // elements leaves the parcel positioned on the next field's flag.
                            list.add(parcel.readSerializable() as GetCardsReDesignGetCardsReDesign).also {
                                index++
                            }
                            list
                        },
                        if (parcel.readInt() == 0) null else StarBenefitsInfo.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else HowToEarnInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0)
                    null
                else run {
                    val value = parcel.readInt()

                    val list = java.util.ArrayList<RewardsItem>(value)

                    var index = 0
                    while (index < value)
                        // parcelableCreator resolves RewardsItem's creator from the reified type.
                        // Items follow one another with no per-item flag, matching the writer,
                        // which calls writeToParcel on each element directly.
                        list.add(parcelableCreator<RewardsItem>().createFromParcel(parcel)).also {
                            index++
                        }
                        list
                    },
                        parcel.readString(),
                    if (parcel.readInt() == 0) null else ProgressBar.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0)
                        null
                    else run {
                        // The atomRewards list uses the same flag, count and item layout as
                        // specialRewards.
                        val value = parcel.readInt()

                        val list = java.util.ArrayList<RewardsItem>(value)

                        var index = 0
                        while (index < value)
                            list.add(parcelableCreator<RewardsItem>().createFromParcel(parcel)).also {
                                index++
                            }
                            list
                        },
                        parcel.readString(),
                        if (parcel.readInt() == 0)
                            null
                        else run {
                            // pointPacks is read in the same way, right after the buyPackLink
                            // string.
                            val value = parcel.readInt()

                            val list = java.util.ArrayList<RewardsItem>(value)

                            var index = 0
                            while (index < value)
                                list.add(parcelableCreator<RewardsItem>().createFromParcel(parcel)).also {
                                    index++
                                }
                                list
                            },
                        if (parcel.readInt() == 0)
                            null
                        else run {
                            // imageSegment elements are rebuilt through PointDashImageSegment's
                            // own CREATOR.
                            val value = parcel.readInt()

                            val list = java.util.ArrayList<PointDashImageSegment>(value)

                            var index = 0
                            while (index < value)
                                list.add(PointDashImageSegment.CREATOR.createFromParcel(parcel)).also {
                                    index++
                                }
                                list
                            },
                        if (parcel.readInt() == 0)
                            null
                        else run {
                            // imageForRedeemPage uses the same element type and layout as
                            // imageSegment.
                            val value = parcel.readInt()

                            val list = java.util.ArrayList<PointDashImageSegment>(value)

                            var index = 0
                            while (index < value)
                                list.add(PointDashImageSegment.CREATOR.createFromParcel(parcel)).also {
                                    index++
                                }
                            list
                        },
                        if (parcel.readInt() == 0)
                            null
                        else run {
                            // shortcutIconSettings is the last flagged list; after it,
                            // createStringArrayList reads sections, and writeStringList's own
                            // length header encodes null without a separate flag.
                            val value = parcel.readInt()

                            val list = java.util.ArrayList<ShortcutIcon>(value)

                            var index = 0
                            while (index < value)
                                list.add(parcelableCreator<ShortcutIcon>().createFromParcel(parcel)).also {
                                    index++
                                }
                            list
                        },
                        parcel.createStringArrayList()
                )
            }

            /**
             * Android calls this when unparcelling arrays; the slots start null and are filled by
             * the caller.
             */
            override fun newArray(size: Int): Array<PointDashboard?> {
                return arrayOfNulls<PointDashboard>(size)
            }
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with cards holding two items and starBenefitsInfo null, the stream starts 1, 2,
     * card, card, 0, and then continues with tnc. Every branch below must stay in step with
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (null == cards) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)

            val value = cards.size
            out.writeInt(value)
            for (i in 0 until value)
                // writeSerializable embeds each card with Java serialization rather than
                // Parcelable, which is why the reader casts readSerializable.
                out.writeSerializable(cards[i])
        }

        if (null == starBenefitsInfo) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            // The nested object writes its own fields in place, and StarBenefitsInfo.CREATOR later
            // consumes them from the same position.
            starBenefitsInfo.writeToParcel(out, flags)
        }

        // writeString records null itself, and readString returns it, so strings need no presence
        // flag.
        out.writeString(tnc)

        if (null == howToEarnInfo) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            howToEarnInfo.writeToParcel(out, flags)
        }

        if (null == specialRewards) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = specialRewards.size
            out.writeInt(value)
            for (i in 0 until value)
                // Elements are written with the same flags value passed into this call.
                specialRewards[i].writeToParcel(out, flags)
        }

        out.writeString(faqCategory)

        if (null == progressBar) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            progressBar.writeToParcel(out, flags)
        }

        if (null == atomRewards) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = atomRewards.size
            out.writeInt(value)
            for (i in 0 until value)
                atomRewards[i].writeToParcel(out, flags)
        }

        // buyPackLink sits between atomRewards and pointPacks in the stream, matching its
        // constructor position.
        out.writeString(buyPackLink)

        if (null == pointPacks) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = pointPacks.size
            out.writeInt(value)
            for (i in 0 until value)
                pointPacks[i].writeToParcel(out, flags)
        }

        if (null == imageSegment) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = imageSegment.size
            out.writeInt(value)
            for (i in 0 until value)
                imageSegment[i].writeToParcel(out, flags)
        }

        if (null == imageForRedeemPage) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = imageForRedeemPage.size
            out.writeInt(value)
            for (i in 0 until value)
                imageForRedeemPage[i].writeToParcel(out, flags)
        }

        if (null == shortcutIconSettings) {
            out.writeInt(0)
        }
        else {
            out.writeInt(1)
            val value = shortcutIconSettings.size
            out.writeInt(value)
            for (i in 0 until value)
                shortcutIconSettings[i].writeToParcel(out, flags)
        }

        // This must stay the final write, because createStringArrayList is the last argument the
        // reader consumes.
        out.writeStringList(sections)
    }
}
