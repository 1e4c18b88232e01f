/*
 * Holds a card's header text, details text and link as Gson reads them from JSON, and passes them
 * between Android components as a Parcelable.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardInfo(
		@SerializedName("detailsText") var detailsText: String? = null,
		@SerializedName("headerText") var headerText: String? = null,
		@SerializedName("link") var link: String? = null) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(detailsText)
		out.writeString(headerText)
		out.writeString(link)
	}

	companion object CREATOR : Parcelable.Creator<CardInfo> {
		/**
		 * Reads the strings in the order writeToParcel wrote them: details, header, then link;
		 * swapping these lines would mix the fields up.
		 */
		override fun createFromParcel(parcel: Parcel): CardInfo = CardInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
		)

		override fun newArray(size: Int): Array<CardInfo?> = arrayOfNulls(size)
	}
}
