/*
 * Holds a link, its in-app value and display text, and parcels them in that order with the Int
 * placed behind a presence flag.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HyperLink(
	@SerializedName("link")
	val link: String?,
	@SerializedName("linkInApp")
	val linkInApp: Int?,
	@SerializedName("linkText")
	val linkText: String?
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HyperLink> {
			override fun createFromParcel(parcel: Parcel) = HyperLink(
				link = parcel.readString(),
				linkInApp = parcel.run { if (readInt()==0) null else readInt() },
				linkText = parcel.readString()
			)

			override fun newArray(size: Int): Array<HyperLink?> {
				return arrayOfNulls(size)
			}

		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.apply {
			writeString(link)
			// also runs first, so a value of 1 writes 1, 1 while null writes just 0, which matches
			// the flag check in createFromParcel.
			writeInt(linkInApp?.also { writeInt(1) } ?: 0)
			writeString(linkText)
		}
	}

}
