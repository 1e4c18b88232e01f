/*
 * Wraps the optional transactions list from JSON and parcels it by writing each MyTuneTransaction
 * in turn. createFromParcel mirrors that layout: a presence flag, the count, then that many items.
 */
package mm.cws.telenor.app.mytune.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MyTuneTransactions(
	@SerializedName("transactions")
	val transactions: List<MyTuneTransaction>? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// presence flag, then the size and the items when present
		if (transactions == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(transactions.size)
			transactions.forEach {
				it.writeToParcel(out, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<MyTuneTransactions> {
		override fun createFromParcel(parcel: Parcel): MyTuneTransactions {
			// An empty list writes flag 1 and size 0, so it reads back as an empty ArrayList
			// rather than null. The size also sets the ArrayList's initial capacity.
			return MyTuneTransactions(
				transactions = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
					ArrayList<MyTuneTransaction>(size).apply {
						(0 until size).forEach { _ ->
							add(
								MyTuneTransaction.createFromParcel(parcel)
							)
						}
					}
				}
			)
		}

		override fun newArray(size: Int): Array<MyTuneTransactions?> {
			return arrayOfNulls(size)
		}
	}
}
