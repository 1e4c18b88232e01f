/*
 * Base for response attributes holding an optional message and title. Its Parcel form is a single
 * int marker, so an instance read back has both fields null.
 */
package mm.cws.telenor.app.api.model.responsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class BaseAttribute : Parcelable {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("title")
    var title: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseAttribute> {
            override fun createFromParcel(parcel: Parcel): BaseAttribute {
                // Only a marker is parcelled; the fields are not restored
                parcel.readInt()
                return BaseAttribute()
            }

            override fun newArray(size: Int): Array<BaseAttribute?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the marker that createFromParcel reads and discards; an overriding subclass must keep
     * its writes and reads paired.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
