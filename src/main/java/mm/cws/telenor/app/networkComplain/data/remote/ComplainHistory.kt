/*
 * Carries a complaint history list read from the Gson "history" key and passes it between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep,
 * because the reader takes ints in exactly the order the writer emits them and hands each non-null
 * element to RemoteHistory.
 */
package mm.cws.telenor.app.networkComplain.data.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComplainHistory(
    @SerializedName("history")
    val history: List<RemoteHistory?>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            val list = history
            // Presence flag, then size, then a presence flag before each element
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    if (item == null) {
                        writeInt(0)
                    } else {
                        writeInt(1)
                        item.writeToParcel(this, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ComplainHistory> {
        override fun createFromParcel(parcel: Parcel): ComplainHistory {
            var list: ArrayList<RemoteHistory?>? = null
            // A zero flag means the list was null, so no size is read and history stays null; an
            // empty list writes 1 then 0 and comes back empty, not null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Flag 0 restores a null entry, otherwise RemoteHistory's creator reads that
                    // element's fields; [a, null] travels as 1, 2, 1, a's fields, 0.
                    list.add(if (parcel.readInt() == 0) null else RemoteHistory.CREATOR.createFromParcel(parcel))
                }
            }
            return ComplainHistory(list)
        }

        override fun newArray(size: Int): Array<ComplainHistory?> {
            return arrayOfNulls(size)
        }
    }

}
