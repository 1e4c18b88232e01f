/*
 * Wraps the EPL dashboard response as a status string plus a nullable Data block carrying app
 * settings, the section list, a page item limit, response language and type. Both levels parcel by
 * hand, writing a presence flag before each nullable Parcelable or Int so the reader knows whether
 * a value follows. The section list goes through Java serialization instead, because
 * EplDashboardResponse is a plain ArrayList rather than Parcelable.
 */
package mm.cws.telenor.app.cinema.epl.data.network.response

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class EplDashboardResponseRaw(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?
): Parcelable {
    /**
     * Reads flag and Data before status, the same order writeToParcel uses; a 0 flag leaves data
     * null and moves straight to the status string.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EplDashboardResponseRaw> {
        override fun createFromParcel(parcel: Parcel): EplDashboardResponseRaw {
            return EplDashboardResponseRaw(parcel)
        }

        override fun newArray(size: Int): Array<EplDashboardResponseRaw?> {
            return arrayOfNulls(size)
        }
    }

    data class Data(
        @SerializedName("appSettings")
        val appSettings: CommonApiSettings?,
        @SerializedName("attribute")
        val attribute: EplDashboardResponse?,
        @SerializedName("listPageItemsLimit")
        val listPageItemsLimit: Int?,
        @SerializedName("responseLanguage")
        val responseLanguage: String?,
        @SerializedName("type")
        val type: String?
    ): Parcelable {
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else CommonApiSettings.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as EplDashboardResponse?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
        ) {

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (appSettings == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                appSettings.writeToParcel(parcel, flags)
            }
            parcel.writeSerializable(attribute)
            // A limit of 20 is written as 1, 20; a missing limit as a single 0.
            if (listPageItemsLimit == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(listPageItemsLimit)
            }
            parcel.writeString(responseLanguage)
            parcel.writeString(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
