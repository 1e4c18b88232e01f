/*
 * Holds a grand-prize response, a ranking list and its title, which Gson fills from JSON keys and
 * which is flattened into an Android Parcel so it can be passed between components. writeToParcel
 * and CREATOR.createFromParcel must walk the same values in the same order. The nullable list and
 * each nullable element are prefixed by an int flag, 0 for null and 1 for present, and the list
 * also carries its size.
 */
package mm.cws.telenor.app.api.model.responsemodel.topia

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class TopiaGrandPrizeData(
        @SerializedName
        ("topRankingList")
        val topRankingList: List<TopRanking?>?,
        @SerializedName
        ("topRankingListTitle")
        val topRankingListTitle: String?
) : TopiaSeasonalGradPrizeCommonData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopiaGrandPrizeData> = object : Parcelable.Creator<TopiaGrandPrizeData> {
            override fun createFromParcel(source: Parcel) : TopiaGrandPrizeData {
                // Reads the list flag first. If it is non-zero, reads the size and then one flag
                // per element, building a TopRanking only when that flag is non-zero, so a null
                // list and null entries both survive the round trip.
                return TopiaGrandPrizeData(
                        source.readInt().let { if(it == 0) null else {
                            source.readInt().let {
                                ArrayList<TopRanking?>(it).apply {
                                    for (i in 0 until it) {
                                        source.readInt().let {
                                            add(
                                                if (it == 0) null else
                                                    TopRanking.CREATOR.createFromParcel(source)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        },
                    source.readString())
            }

            override fun newArray(size: Int): Array<TopiaGrandPrizeData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a list [a, null] this writes 1, 2, 1, then a's two strings, then 0. A null list
        // writes just 0.
        topRankingList.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {
                    if(it == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                    }
                }
            }

        }
        // The title goes last because createFromParcel reads it after the list.
        dest.writeString(topRankingListTitle)
    }

    data class TopRanking(
            @SerializedName
            ("msisdn")
            val msisdn: String?,
            @SerializedName
            ("tickets")
            val tickets: String?
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopRanking> = object : Parcelable.Creator<TopRanking> {
                // Fields are read in the order writeToParcel writes them: msisdn, then tickets.
                override fun createFromParcel(source: Parcel) : TopRanking = TopRanking(
                        source.readString(),
                        source.readString()
                )

                override fun newArray(size: Int): Array<TopRanking?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(msisdn)
            dest.writeString(tickets)
        }
    }

}
