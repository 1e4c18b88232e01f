/*
 * Holds a special caller entry with song title, id and msisdn from JSON. It is parcelled as three
 * strings in that order and shown in lists through SimpleListItem.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class SpecialCaller(
	@SerializedName("songTitle")
	val songTitle: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("msisdn")
	val msisdn: String? = null
): Parcelable, SimpleListItem {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Concatenates id, songTitle and msisdn without separators, and a null field contributes the
	 * text "null". For example, id 7, no title and msisdn 95 give "7null95".
	 */
	override fun getSimpleListItemId(): String =
		"$id$songTitle$msisdn"

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(songTitle)
		out.writeString(id)
		out.writeString(msisdn)
	}

	companion object CREATOR : Parcelable.Creator<SpecialCaller> {
		override fun createFromParcel(parcel: Parcel): SpecialCaller {
			return SpecialCaller(
				songTitle = parcel.readString(),
				id = parcel.readString(),
				msisdn = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SpecialCaller?> {
			return arrayOfNulls(size)
		}
	}
}
