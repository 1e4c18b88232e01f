/*
 * Pairs the rrbt and crbt service records from one JSON response and parcels them by nesting
 * MyTuneService's own format. Each nested record is preceded by a 0/1 flag, so a missing service
 * comes back as null.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTuneServiceStatus(

	@SerializedName("rrbt")
	val rrbt: MyTuneService? = null,

	@SerializedName("crbt")
	val crbt: MyTuneService? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// each service is written as a presence flag, followed by its data when present
		if (rrbt == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// Delegates to MyTuneService so the nested layout matches what
			// MyTuneService.createFromParcel reads back.
			rrbt.writeToParcel(out, flags)
		}
		if (crbt == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			crbt.writeToParcel(out, flags)
		}

	}

	companion object CREATOR : Parcelable.Creator<MyTuneServiceStatus> {
		override fun createFromParcel(parcel: Parcel): MyTuneServiceStatus {
			// rrbt must be read before crbt to match the write order.
			return MyTuneServiceStatus(
				rrbt = if (parcel.readInt() == 0) null else MyTuneService.createFromParcel(parcel),
				crbt = if (parcel.readInt() == 0) null else MyTuneService.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<MyTuneServiceStatus?> {
			return arrayOfNulls(size)
		}
	}
}
