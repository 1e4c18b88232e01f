/*
 * Carries season winners from a Gson-mapped response: a list of SeasonWinning entries, each with a
 * season label and a list of Winner entries holding msisdn, prize image and prize name. All three
 * levels flatten into an Android Parcel and rebuild from it through their CREATOR objects. The
 * outer writeToParcel calls SeasonWinning.writeToParcel, which in turn calls Winner.writeToParcel.
 * Each nullable list and element is preceded by an int flag, 0 for null and 1 for present, and
 * lists also carry their size. The readers must therefore consume flags, sizes and strings in
 * exactly the order written.
 */
package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

/**
 * describeContents is inherited from TopiaSeasonalGradPrizeCommonData and returns 0.
 */
class TopiaSeasonalWinnerData (
        val seasonWinningList: List<SeasonWinning?>?
) : TopiaSeasonalGradPrizeCommonData(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaSeasonalWinnerData> = object : Parcelable.Creator<TopiaSeasonalWinnerData> {

            // Flag 0 yields a null list. Otherwise the size read next sets the loop count, and
            // each element's own flag decides between null and SeasonWinning.CREATOR.
            override fun createFromParcel(source: Parcel) : TopiaSeasonalWinnerData =
                TopiaSeasonalWinnerData(
                        source.readInt().let { if (it == 0) null else {
                            source.readInt().let {
                                ArrayList<SeasonWinning?>(it).apply {
                                    for (i in 0 until it) {
                                        source.readInt().let {
                                            add(
                                                if (it == 0) null else
                                                    SeasonWinning.CREATOR.createFromParcel(source)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        }
                )


            override fun newArray(size: Int): Array<TopiaSeasonalWinnerData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Elvis branch runs only when seasonWinningList is null and writes the single 0 flag.
        // A non-null list, even an empty one, writes 1 and its size, so an empty list is read back
        // as empty rather than null.
        seasonWinningList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }?: run {
            dest.writeInt(0)
        }
    }

    data class SeasonWinning(
            @SerializedName
            ("season")
            val season: String?,
            @SerializedName
            ("winners")
            val winners: List<Winner?>?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SeasonWinning> = object : Parcelable.Creator<SeasonWinning> {

                // The season string comes first, matching writeToParcel. The winners list follows,
                // with the same flag, size and per-element flag layout as the outer list.
                override fun createFromParcel(source: Parcel) : SeasonWinning =
                    SeasonWinning(
                            source.readString(),
                            source.readInt().let { if (it == 0) null else {
                                source.readInt().let {
                                    ArrayList<Winner?>(it).apply {
                                        for (i in 0 until it) {
                                            source.readInt().let {
                                                add(
                                                    if (it == 0) null else
                                                        Winner.CREATOR.createFromParcel(source)
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                            }
                    )

                override fun newArray(size: Int): Array<SeasonWinning?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For season "S1" with winners [w, null], the output is S1, 1, 2, 1, then w's three
         * strings, then 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(season)
            winners?.let {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {
                    if (it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }?: run {
                dest.writeInt(0)
            }
        }

        data class Winner(
                @SerializedName
                ("msisdn")
                val msisdn: String?,
                @SerializedName
                ("prizeImage")
                val prizeImage: String?,
                @SerializedName
                ("prizeName")
                val prizeName: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Winner> = object : Parcelable.Creator<Winner> {
                    // Strings are read as msisdn, prizeImage, prizeName, the same order
                    // writeToParcel uses.
                    override fun createFromParcel(source: Parcel) : Winner = Winner(
                            source.readString(),
                            source.readString(),
                            source.readString()
                    )

                    override fun newArray(size: Int): Array<Winner?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * No presence flag is written here, since the enclosing list writes one before calling
             * this method.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(msisdn)
                dest.writeString(prizeImage)
                dest.writeString(prizeName)
            }
        }

    }

}
