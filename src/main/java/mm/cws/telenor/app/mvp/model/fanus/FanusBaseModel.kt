/*
 * Wraps a response's data object and status string from JSON and writes them to a Parcel in a
 * fixed order: a presence flag, then the data's own fields when present, then the status. The
 * CREATOR reads them back in that same order.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FanusBaseModel(
    @SerializedName("data")
    var data: FanusBaseModelData? = null,

    @SerializedName("status")
    var status: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // The nullable data is preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data!!.writeToParcel(out, flags)
        }
        out.writeString(status)
    }

    companion object CREATOR : Parcelable.Creator<FanusBaseModel> {
        override fun createFromParcel(parcel: Parcel): FanusBaseModel {
            // Any nonzero flag counts as present, and the nested data is read by its companion
            // creator before the status string, matching the write order.
            val data = when (parcel.readInt()) {
                0 -> null
                else -> FanusBaseModelData.createFromParcel(parcel)
            }
            val status = parcel.readString()
            return FanusBaseModel(data, status)
        }

        override fun newArray(size: Int): Array<FanusBaseModel?> {
            return arrayOfNulls(size)
        }
    }
}
