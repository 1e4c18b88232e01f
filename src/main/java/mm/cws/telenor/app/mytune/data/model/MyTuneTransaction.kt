/*
 * Describes one tune transaction with its title, amount, dates and channel, all nullable strings
 * from JSON. It is usable both as a Parcelable and as a SimpleListItem, and its five strings are
 * parcelled and read back in one fixed order.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem

data class MyTuneTransaction(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("amount")
	val amount: String? = null,

	@SerializedName("createdDate")
	val createdDate: String? = null,

	@SerializedName("expiredDate")
	val expiredDate: String? = null,

	@SerializedName("channel")
	val channel: String? = null

): Parcelable, SimpleListItem {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Joins all five fields with hyphens to form the list id, and a null field appears as the text
	 * "null". For example, title Tune, amount 500, channel app and no dates give
	 * "Tune-500-null-null-app".
	 */
	override fun getSimpleListItemId(): String =
		"$title-$amount-$createdDate-$expiredDate-$channel"

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(title)
		out.writeString(amount)
		out.writeString(createdDate)
		out.writeString(expiredDate)
		out.writeString(channel)
	}

	companion object CREATOR : Parcelable.Creator<MyTuneTransaction> {
		override fun createFromParcel(parcel: Parcel): MyTuneTransaction {
			return MyTuneTransaction(
				title = parcel.readString(),
				amount = parcel.readString(),
				createdDate = parcel.readString(),
				expiredDate = parcel.readString(),
				channel = parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<MyTuneTransaction?> {
			return arrayOfNulls(size)
		}
	}
}
