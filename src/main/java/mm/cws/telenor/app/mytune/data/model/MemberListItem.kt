/*
 * Wraps one member phone number (msisdn) from the API, and parcelling writes and reads that single
 * nullable string.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.TmContact
import com.google.gson.annotations.SerializedName

data class MemberListItem(@SerializedName("msisdn") val msisdn: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MemberListItem> {
        override fun createFromParcel(parcel: Parcel): MemberListItem {
            // Reads the single string that writeToParcel wrote, and a null value round-trips as
            // null.
            return MemberListItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<MemberListItem?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds an item from a TmContact by copying only its msisdn value.
         */
        fun fromTmContact(tmContact: TmContact) = MemberListItem(
                msisdn = tmContact.msisdn,
        )

    }
}
