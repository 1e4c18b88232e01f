/*
 * Holds the lucky-chance campaign payload that Gson fills from JSON and lets it be passed through
 * an Android Parcel. The Parcel constructor reads fields back in exactly the order writeToParcel
 * writes them: special life, pack list, campaign date, enable flag, end date. Each nullable field
 * except the end-date string is preceded by a presence int, and the pack list also writes its size
 * before the items. Nested objects delegate to their own CREATOR and writeToParcel, so changing
 * the order on one side means mirroring it on the other.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteLuckyChanceItems(
    @SerializedName("specialLife") val specialLife: RemoteSpecialLife? = null,
    @SerializedName("packPurchase") val packPurchase: List<RemotePackPurchaseItem>? = null,
    @SerializedName("campaignDate") val campaignDate: RemoteCampaignDate? = null,
    @SerializedName("isCampaignEnable") val isCampaignEnable: Int?= null,
    @SerializedName("campaignEndDate") val campaignEndDate: String?= null
):Parcelable {
    /**
     * Each argument reads its presence flag first: 0 yields null, and anything else means the
     * value follows. Reading one field out of order shifts every field after it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RemoteSpecialLife.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // Example: a list of two packs is written as 1, 2, then two item bodies. An empty list
            // is written as 1, 0 and comes back as a non-null empty list.
            val size = parcel.readInt()
            val list = ArrayList<RemotePackPurchaseItem>(size)
            for (i in 0 until size) {
                list.add(RemotePackPurchaseItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if (parcel.readInt() == 0) null else RemoteCampaignDate.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (specialLife == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialLife.writeToParcel(parcel, flags)
        }
        if (packPurchase == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packPurchase.size)
            for (item in packPurchase) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (campaignDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            campaignDate.writeToParcel(parcel, flags)
        }
        if (isCampaignEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isCampaignEnable)
        }
        // writeString accepts null, so the end date needs no presence flag, and readString at the
        // end of the constructor pairs with it.
        parcel.writeString(campaignEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so that Android can find it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<RemoteLuckyChanceItems> {
        override fun createFromParcel(parcel: Parcel): RemoteLuckyChanceItems {
            return RemoteLuckyChanceItems(parcel)
        }

        override fun newArray(size: Int): Array<RemoteLuckyChanceItems?> {
            return arrayOfNulls(size)
        }
    }
}
