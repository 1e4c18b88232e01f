/*
 * Wraps a share OTP response, made up of the app settings, the response language, a
 * ShareOtpAttribute and the type, so it can be parsed by Gson and moved as a Parcelable.
 * writeToParcel and Creator.createFromParcel walk the fields in the same order. Each nested object
 * sits behind a 0/1 flag and writes into the shared parcel, so the nested classes' own write and
 * read order must stay symmetric too.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.mvp.model.CommonApiSettings
import com.google.gson.annotations.SerializedName

data class ShareOtpData(
    @SerializedName("appSettings")
    val appSettings: CommonApiSettings? = null,
    @SerializedName("responseLanguage")
    val responseLanguage: String? = null,
    @SerializedName("attribute")
    val attribute: ShareOtpAttribute? = null,
    @SerializedName("type")
    val type: String? = null
) : Parcelable {

    // Nested parcelables are preceded by a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        val appSettings = this.appSettings
        if (appSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appSettings.writeToParcel(out, flags)
        }
        // Strings carry no flag, since writeString encodes null on its own.
        out.writeString(responseLanguage)
        val attribute = this.attribute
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

    class Creator : Parcelable.Creator<ShareOtpData> {
        override fun createFromParcel(parcel: Parcel): ShareOtpData {
            return ShareOtpData(
                if (parcel.readInt() == 0) null else CommonApiSettings.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() != 0) ShareOtpAttribute.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareOtpData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareOtpData> = Creator()
    }
}
