/*
 * Models the network-complaint dashboard payload that Gson fills from the JSON keys named in
 * @SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must stay in lockstep: each field is written and read in the
 * constructor's order. Nullable values carry a leading 0/1 presence int. Nested division,
 * complainHistory and type entries defer to their own Parcelable code. equals and hashCode use
 * every field, so two dashboards with equal content compare equal and hash alike.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing JSON key leaves it null; the JSON key `tnc` maps
 * to termsAndConditions.
 */
class RemoteNcDashboard(
        @field:SerializedName("limitText")
        val limitText: String? = null,
        @field:SerializedName("division")
        val division: List<RemoteDivision?>? = null,
        @field:SerializedName("faqCategory")
        val faqCategory: String? = null,
        @field:SerializedName("indoorOrOutdoor")
        val indoorOrOutdoor: List<String>? = null,
        @field:SerializedName("tnc")
        val termsAndConditions: String? = null,
        @field:SerializedName("visibleNetworkSign")
        val visibleNetworkSign: List<String>? = null,
        @field:SerializedName("ispWarning")
        val ispWarning: String? = null,
        @field:SerializedName("complainHistory")
        val complainHistory: ComplainHistory? = null,
        @field:SerializedName("type")
        val type: List<RemoteType?>? = null,
        @field:SerializedName("limitExceeded")
        val limitExceeded: Boolean? = null
) : Parcelable {
    /**
     * Compares field by field; the lists compare element by element through List.equals, so nested
     * RemoteDivision, ComplainHistory and RemoteType values are matched by their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RemoteNcDashboard) return false

        if (limitText != other.limitText) return false
        if (division != other.division) return false
        if (faqCategory != other.faqCategory) return false
        if (indoorOrOutdoor != other.indoorOrOutdoor) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (visibleNetworkSign != other.visibleNetworkSign) return false
        if (ispWarning != other.ispWarning) return false
        if (complainHistory != other.complainHistory) return false
        if (type != other.type) return false
        if (limitExceeded != other.limitExceeded) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold over the same fields that equals checks, with null
        // counting as 0, so equal objects get equal hashes.
        var result = limitText?.hashCode() ?: 0
        result = 31 * result + (division?.hashCode() ?: 0)
        result = 31 * result + (faqCategory?.hashCode() ?: 0)
        result = 31 * result + (indoorOrOutdoor?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (visibleNetworkSign?.hashCode() ?: 0)
        result = 31 * result + (ispWarning?.hashCode() ?: 0)
        result = 31 * result + (complainHistory?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (limitExceeded?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels termsAndConditions as tnc, its JSON key.
        return "RemoteNcDashboard(limitText=$limitText, division=$division, faqCategory=$faqCategory, indoorOrOutdoor=$indoorOrOutdoor, tnc=$termsAndConditions, visibleNetworkSign=$visibleNetworkSign, ispWarning=$ispWarning, complainHistory=$complainHistory, type=$type, limitExceeded=$limitExceeded)"
    }

    override fun describeContents(): Int {
        // No file descriptors or other special objects are flattened, so no content flags are
        // reported.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel. Adding, removing or
        // reordering a field on only one side shifts every later read.
        parcel.writeString(limitText)
        // Nullable list encoding: 0 for null; otherwise 1, the size, then for each element 0 for
        // null or 1 followed by the element's own bytes. For division = [d, null] the stream is 1,
        // 2, 1, <d>, 0.
        if (division == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(division.size)
            for (elem in division) {
                if (elem == null) {
                    parcel.writeInt(0)
                }
                else {
                    parcel.writeInt(1)
                    elem.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(faqCategory)
        // writeStringList records a null list itself, so these two string lists get no separate
        // presence flag; createStringArrayList reads them back.
        parcel.writeStringList(indoorOrOutdoor)
        parcel.writeString(termsAndConditions)
        parcel.writeStringList(visibleNetworkSign)
        parcel.writeString(ispWarning)
        // A presence flag, then ComplainHistory's own body, which is read back through its
        // CREATOR.
        if (complainHistory == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            complainHistory.writeToParcel(parcel, flags)
        }
        if (type == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(type.size)
            for (elem in type) {
                if (elem == null) {
                    parcel.writeInt(0)
                }
                else {
                    parcel.writeInt(1)
                    elem.writeToParcel(parcel, flags)
                }
            }
        }
        // A present Boolean takes two ints: false gives 1, 0 and true gives 1, 1; null gives a
        // single 0.
        if (limitExceeded == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (limitExceeded) { 1 } else { 0 })
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteNcDashboard> {
            override fun createFromParcel(parcel: Parcel): RemoteNcDashboard {
                return RemoteNcDashboard(
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        }
                        else {
                            val tmpDivision0 = arrayListOf<RemoteDivision?>()
                            val lengthDivision0 = parcel.readInt()
                            // Each element's own flag chooses between a null slot and a nested
                            // RemoteDivision read, mirroring the writer so the list keeps its size
                            // and its null positions.
                            for (i in 0 until lengthDivision0) {
                                tmpDivision0.add(
                                        if (parcel.readInt() == 0) {
                                            null
                                        }
                                        else {
                                            RemoteDivision.CREATOR.createFromParcel(
                                                    parcel
                                            )
                                        }
                                )
                            }
                            tmpDivision0
                        },
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) {
                            null
                        }
                        else {
                            ComplainHistory.CREATOR.createFromParcel(
                                    parcel
                            )
                        },
                        if (parcel.readInt() == 0) {
                            null
                        }
                        else {
                            val tmpType0 = arrayListOf<RemoteType?>()
                            val lengthType0 = parcel.readInt()
                            for (i in 0 until lengthType0) {
                                tmpType0.add(
                                        if (parcel.readInt() == 0) {
                                            null
                                        }
                                        else {
                                            RemoteType.CREATOR.createFromParcel(
                                                    parcel
                                            )
                                        }
                                )
                            }
                            tmpType0
                        },
                        if (parcel.readInt() == 0) {
                            null
                        }
                        else {
                            parcel.readInt() != 0
                        }
                )
            }

            override fun newArray(size: Int): Array<RemoteNcDashboard?> {
                // The framework uses this to build typed arrays; every slot starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}
