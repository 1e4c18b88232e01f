/*
 * Holds the inner payload of the coupon response: app settings, response language, a coupon
 * attribute and a type string, each filled by Gson from its named JSON key. It parcels itself one
 * field at a time. Each nested object goes behind a 0/1 presence int, and each string is written
 * directly, so CREATOR must read the same slots in the same order.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import mm.cws.telenor.app.mvp.model.CommonApiSettings

import com.google.gson.annotations.SerializedName

data class RemoteCouponDataResponseData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @SerializedName("attribute")
    val attribute: RemoteCouponData? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCouponDataResponseData> =
            object : Parcelable.Creator<RemoteCouponDataResponseData> {
                // The read order is settings flag and body, language, attribute flag and body,
                // then type. Swapping any two reads shifts every later value, and the nested
                // CREATORs must consume exactly what their writeToParcel produced.
                override fun createFromParcel(parcel: Parcel) = RemoteCouponDataResponseData(
                    if (parcel.readInt() == 0) null else CommonApiSettings.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else RemoteCouponData.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                )

                override fun newArray(size: Int): Array<RemoteCouponDataResponseData?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading int is needed because a null nested object cannot write itself, so 0 skips its
        // body completely.
        if (appSettings == null) out.writeInt(0)
        else {
            out.writeInt(1)
            appSettings.writeToParcel(out, flags)
        }
        out.writeString(responseLanguage)
        // Same presence pattern as appSettings, placed after responseLanguage to match the read
        // order in CREATOR.
        if (attribute == null) out.writeInt(0)
        else {
            out.writeInt(1)
            attribute.writeToParcel(out, flags)
        }
        out.writeString(type)
    }
}
