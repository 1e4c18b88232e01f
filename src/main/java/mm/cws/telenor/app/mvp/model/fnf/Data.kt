/*
 * Wraps a response payload of app settings, response language, a subscription attribute and a type
 * string, which Gson reads from JSON and which is passed between components as a Parcelable. Each
 * nested object is written inline through its own writeToParcel after an int presence flag.
 * CREATOR reads the fields back through each class's CREATOR in the same order.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mm.cws.telenor.app.mvp.model.CommonApiSettings

data class Data(
    @field:SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @field:SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @field:SerializedName("attribute")
    val attribute: FnfSubscriptionAttribute? = null,
    @field:SerializedName("type")
    val type: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Flag 0 means null and nothing more is written for the field, while flag 1 means the
        // nested settings data follows at once, before responseLanguage.
        if (appSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appSettings.writeToParcel(out, flags)
        }
        out.writeString(responseLanguage)
        if (attribute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            attribute.writeToParcel(out, flags)
        }
        out.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                // The attribute check uses != 0 in place of == 0, but the logic is the same: the
                // flag is still read before the nested object is parsed.
                return Data(
                    if (parcel.readInt() == 0) null else CommonApiSettings.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() != 0) FnfSubscriptionAttribute.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
