/*
 * Carries the attribute, response language, type and optional app settings from JSON and copies
 * them through a Parcel. Each nested object is written as a presence flag followed by its own
 * writeToParcel output. The CREATOR reads the flags, strings and nested objects in that same
 * order, so the two sides must change together.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName
import unnamed.Optional

data class FanusBaseModelData(
    @SerializedName("attribute")
    var mAttribute: FanusBaseModelAttribute? = null,

    @SerializedName("responseLanguage")
    var responseLanguage: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @Optional
    @SerializedName("appSettings")
    var appSettings: CommonApiSettings? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable objects are preceded by a 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (mAttribute == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mAttribute!!.writeToParcel(out, flags)
        }
        out.writeString(responseLanguage)
        out.writeString(type)
        // The settings go last, so a parcel holding no settings ends with a single 0 after the two
        // strings.
        if (appSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appSettings!!.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FanusBaseModelData> {
        override fun createFromParcel(parcel: Parcel): FanusBaseModelData {
            val attribute = when (parcel.readInt()) {
                0 -> null
                else -> FanusBaseModelAttribute.CREATOR.createFromParcel(parcel)
            }
            val responseLanguage = parcel.readString()
            val type = parcel.readString()
            // Reading the settings flag before the strings would shift every later read, since the
            // parcel holds no field names.
            val appSettings = when (parcel.readInt()) {
                0 -> null
                else -> CommonApiSettings.CREATOR.createFromParcel(parcel)
            }
            return FanusBaseModelData(attribute, responseLanguage, type, appSettings)
        }

        override fun newArray(size: Int): Array<FanusBaseModelData?> {
            return arrayOfNulls(size)
        }
    }
}
