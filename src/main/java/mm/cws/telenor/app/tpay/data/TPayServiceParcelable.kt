/*
 * Wraps a TPayService's name, image and description so it can cross Android Parcel boundaries,
 * converting to and from the service in both directions.
 */
package mm.cws.telenor.app.tpay.data

import android.os.Parcel
import android.os.Parcelable
import unnamed.TPayService

data class TPayServiceParcelable(
        private val name: String,
        private val image: String,
        private val desc: String
) : Parcelable {
    fun toService() = TPayService(name, image, desc)

    @Suppress("UNUSED")
    companion object {
        fun fromService(tPayService: TPayService) =
                TPayServiceParcelable(
                        tPayService.name, tPayService.image, tPayService.desc
                )

        // Android looks up this static CREATOR field by name when unparcelling, which is why it
        // needs @JvmField.
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<TPayServiceParcelable> {
        override fun newArray(size: Int) = arrayOfNulls<TPayServiceParcelable?>(size)

        /**
         * Fields are read in the same order that writeToParcel writes them, and a null string in
         * the parcel makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = TPayServiceParcelable(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(desc)
    }

    override fun describeContents() = 0
}
