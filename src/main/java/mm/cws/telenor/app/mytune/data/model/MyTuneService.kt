/*
 * Holds one service's message, prompt, status and validity as Gson reads them from the JSON keys
 * given in @SerializedName, and lets the record pass between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order: msg, promptMessage,
 * status, validity.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTuneService(

	@SerializedName("msg")
	val msg: String? = null,

	@SerializedName("promptMessage")
	val promptMessage: String? = null,

	@SerializedName("status")
	val status: Int? = null,

	@SerializedName("validity")
	val validity: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(msg)
		out.writeString(promptMessage)
		// presence flag, followed by the value when present
		if (status == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(status)
		}
		out.writeString(validity)
	}

	companion object CREATOR : Parcelable.Creator<MyTuneService> {
		override fun createFromParcel(parcel: Parcel): MyTuneService {
			// The flag is read first, and a 0 yields a null status without reading another int. A
			// real status of 0 is written as 1 then 0, so it comes back as 0, not null.
			return MyTuneService(
				msg = parcel.readString(),
				promptMessage = parcel.readString(),
				status = if (parcel.readInt() == 0) null else parcel.readInt(),
				validity = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MyTuneService?> {
			return arrayOfNulls(size)
		}
	}
}
