/*
 * Holds one repurchasable item as Gson parses it from the JSON keys in @SerializedName, and writes
 * it into an Android Parcel and reads it back by hand. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order and with the same encodings. Nullable numbers and the
 * image list carry a presence flag, while strings are written directly. Adding or reordering a
 * field means changing both methods together, or every later read shifts and returns wrong values.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RemoteRepurchaseItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<ImageUrl>?,
    @SerializedName("isPurchased")
    val isPurchased: Int?,
    @SerializedName("in_use")
    val inUse: Int?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("validity")
    val validity: Int?,
    @SerializedName("validity_left")
    val validityLeft: String? = null,
    @SerializedName("validity_left_day_time")
    val validityLeftDayTime: String? = null,
    @SerializedName("item_type")
    val itemType: String? = null,
    @SerializedName("shop_code")
    val shopCode: String? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // For example, id = 7 writes 1 then 7, but a null id writes only 0, so the reader must
        // check the flag before it reads a value.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        if (images == null) {
            writeInt(0)
        } else {
            // Images are written inline as a count and then each element. The reader rebuilds them
            // with parcelableCreator<ImageUrl>() in the same sequence.
            writeInt(1)
            writeInt(images.size)
            for (value in images) {
                // Each ImageUrl writes its own fields, so the layout of each element is decided by
                // ImageUrl and not by this class.
                value.writeToParcel(parcel, flags)
            }
        }
        if (isPurchased == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(isPurchased)
        }
        if (inUse == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(inUse)
        }
        if (price == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Price is the only double, so the reader must use readDouble at this same position.
            writeDouble(price)
        }
        // writeString accepts null and readString returns it, so strings need no separate flag.
        writeString(title)
        writeString(unit)
        if (validity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(validity)
        }
        writeString(validityLeft)
        writeString(validityLeftDayTime)
        writeString(itemType)
        writeString(shopCode)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RemoteRepurchaseItem> {
        override fun createFromParcel(parcel: Parcel): RemoteRepurchaseItem = parcel.run {
            // The readInt in the condition consumes the flag before the second readInt reads the
            // value, so these calls must stay in this order.
            val idX = if (readInt() == 0) null else readInt()
            val imagesX = run {
                val flag = readInt()
                if (flag == 0) {
                    null
                } else {
                    // The size is the count written before the elements, so the loop reads exactly
                    // as many ImageUrl records as were written.
                    val __size = readInt()
                    val value = ArrayList<ImageUrl>(__size)
                    for (i in 0 until __size) {
                        // parcelableCreator finds the Creator of ImageUrl, and each call moves
                        // forward through the same parcel.
                        value.add(parcelableCreator<ImageUrl>().createFromParcel(parcel))
                    }
                    value
                }
            }
            val isPurchasedX = if (readInt() == 0) null else readInt()
            val inUseX = if (readInt() == 0) null else readInt()
            val priceX = if (readInt() == 0) null else readDouble()
            val titleX = readString()
            val unitX = readString()
            val validityX = if (readInt() == 0) null else readInt()
            val validityLeftX = readString()
            val validityLeftDayTimeX = readString()
            val itemTypeX = readString()
            val shopCodeX = readString()
            // Named arguments keep each value tied to its field even if the constructor parameters
            // are reordered.
            RemoteRepurchaseItem(
                id = idX,
                images = imagesX,
                isPurchased = isPurchasedX,
                inUse = inUseX,
                price = priceX,
                title = titleX,
                unit = unitX,
                validity = validityX,
                validityLeft = validityLeftX,
                validityLeftDayTime = validityLeftDayTimeX,
                itemType = itemTypeX,
                shopCode = shopCodeX
            )
        }

        override fun newArray(__size: Int) = arrayOfNulls<RemoteRepurchaseItem>(__size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoteRepurchaseItem> = Creator()

    }
}
