/*
 * Carries a service type string and an optional integer status, mapped from the JSON keys type and
 * status. It is parcelled as a string followed by a flagged int.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTuneUpdateServiceStatus(

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("status")
	val status: Int? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		// presence flag, followed by the value when present
		if (status == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(status)
		}
	}

	companion object CREATOR : Parcelable.Creator<MyTuneUpdateServiceStatus> {
		override fun createFromParcel(parcel: Parcel): MyTuneUpdateServiceStatus {
			// type is read before the flag to match writeToParcel. A flag of 0 leaves status null
			// and consumes only one int.
			return MyTuneUpdateServiceStatus(
				type = parcel.readString(),
				status = if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<MyTuneUpdateServiceStatus?> {
			return arrayOfNulls(size)
		}
	}
}
