/*
 * Holds one coupon and game payload that Gson fills from JSON via the SerializedName keys, and
 * carries it between Android components as a Parcelable with hand-written parcel code.
 * writeToParcel writes every property in declaration order. createFromParcel reads them back in
 * that same order to rebuild the object. Most nullable values go through a presence marker: an int
 * 0 for null, or 1 followed by the value. Any change to one side's order or markers must be
 * mirrored on the other, or every later field is read from the wrong bytes.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.JsonElementParceler
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so a payload may omit any key. title and
 * message also satisfy RemoteAlert.
 */
data class RemoteCouponData(
    @SerializedName("couponBalance") val couponBalance: RemoteCouponBalance? = null,
    @SerializedName("profileInfo") val profileInfo: RemoteBasicProfileInfo? = null,
    @SerializedName("isDailyBonusPopup") val isDailyBonusPopup: Int? = null,
    @SerializedName("themeType") val themeType: Int? = null,
    @SerializedName("isExistInExceptionList") val isExistInExceptionList: Int? = null,
    @SerializedName("isGrandPriceAvailable") val isGrandPriceAvailable: Int? = null,
    @SerializedName("isOnboardingEnabled") val isOnboardingEnabled: Int? = null,
    @SerializedName("totalAvailableTicketsForMegaOrMonthly") val totalAvailableTicketsForMegaOrMonthly: Int? = null,
    @SerializedName("infoText") val infoText: List<String>? = null,
    @SerializedName("boosterLife") val boosterLife: RemoteBoosterLife? = null,
    @SerializedName("repurchase") val repurchase: List<RemoteRepurchaseItem>? = null,
    @SerializedName("luckyChanceItems") val luckyChanceItems: RemoteLuckyChanceItems? = null,
    @SerializedName("levelInfo") val levelInfo: RemoteLevelInfo? = null,
    @SerializedName("termsConditions") val termsConditions: String? = null,
    @SerializedName("levelData") val levelData: JsonElement? = null,
    @SerializedName("title") override val title: String? = null,
    @SerializedName("message") override val message: String? = null,
    @SerializedName("lv3GameVersion") val lv3GameVersion: String? = null,
) : Parcelable, RemoteAlert {
    /**
     * Ints, nested objects and the repurchase list are each preceded by a 0/1 marker. Strings, the
     * string list and levelData carry no marker here and rely on their own writers to encode null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a null couponBalance writes a single 0. A present one writes 1 and then its
        // own fields, which RemoteCouponBalance.CREATOR must read back in the same layout.
        if (this.couponBalance == null) out.writeInt(0) else {
            out.writeInt(1)
            this.couponBalance.writeToParcel(out, flags)
        }
        if (this.profileInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            this.profileInfo.writeToParcel(out, flags)
        }
        if (this.isDailyBonusPopup == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.isDailyBonusPopup)
        }
        if (this.themeType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.themeType)
        }
        if (this.isExistInExceptionList == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.isExistInExceptionList)
        }
        if (this.isGrandPriceAvailable == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.isGrandPriceAvailable)
        }
        if (this.isOnboardingEnabled == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.isOnboardingEnabled)
        }
        if (this.totalAvailableTicketsForMegaOrMonthly == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.totalAvailableTicketsForMegaOrMonthly)
        }
        // No marker is written here because writeStringList encodes a null list itself, and
        // createStringArrayList turns that back into null.
        out.writeStringList(this.infoText)
        if (this.boosterLife == null) out.writeInt(0) else {
            out.writeInt(1)
            this.boosterLife.writeToParcel(out, flags)
        }
        // The layout is marker, count, then items. For example, two items write 1, 2, item, item.
        // An empty list writes 1 and 0, so it comes back as an empty list rather than null.
        if (this.repurchase == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(this.repurchase.size)
            for (i in this.repurchase) {
                i.writeToParcel(out, flags)
            }
        }
        if (this.luckyChanceItems == null) out.writeInt(0) else {
            out.writeInt(1)
            this.luckyChanceItems.writeToParcel(out, flags)
        }
        if (this.levelInfo == null) out.writeInt(0) else {
            out.writeInt(1)
            this.levelInfo.writeToParcel(out, flags)
        }
        out.writeString(this.termsConditions)
        // levelData's layout is whatever JsonElementParceler writes. JsonElementParceler.create
        // must consume exactly those bytes before title is read.
        with(JsonElementParceler) { levelData.write(out, flags) }
        out.writeString(this.title)
        out.writeString(this.message)
        out.writeString(this.lv3GameVersion)
    }

    /**
     * A value of 0 declares that no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int = 0
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteCouponData> {
            // Each named argument is evaluated top to bottom, so every marker readInt is consumed
            // just before its value. This sequence has to match writeToParcel one step at a time.
            override fun createFromParcel(parcel: Parcel): RemoteCouponData =
                RemoteCouponData(
                    couponBalance = if (parcel.readInt() == 0) null else RemoteCouponBalance.CREATOR.createFromParcel(parcel),
                    profileInfo = if (parcel.readInt() == 0
                    ) null else RemoteBasicProfileInfo.CREATOR.createFromParcel(parcel),
                    isDailyBonusPopup = if (parcel.readInt() == 0) null else parcel.readInt(),
                    themeType = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isExistInExceptionList = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isGrandPriceAvailable = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isOnboardingEnabled = if (parcel.readInt() == 0) null else parcel.readInt(),
                    totalAvailableTicketsForMegaOrMonthly = if (parcel.readInt() == 0) null else parcel.readInt(),
                    infoText = parcel.createStringArrayList(),
                    boosterLife = if (parcel.readInt() == 0) null else RemoteBoosterLife.CREATOR.createFromParcel(parcel),
                    repurchase = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                        ArrayList<RemoteRepurchaseItem>(size).apply {
                            // The count read just before this fixes both the list capacity and how
                            // many items are pulled from the parcel.
                            repeat(size) { add(RemoteRepurchaseItem.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    luckyChanceItems = if (parcel.readInt() == 0) null else RemoteLuckyChanceItems.CREATOR.createFromParcel(parcel),
                    levelInfo = if (parcel.readInt() == 0) null else parcelableCreator<RemoteLevelInfo>().createFromParcel(parcel),
                    termsConditions = parcel.readString(),
                    levelData = JsonElementParceler.create(parcel),
                    title = parcel.readString(),
                    message = parcel.readString(),
                    lv3GameVersion = parcel.readString(),
                )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<RemoteCouponData?> =
                arrayOfNulls(size)
        }
    }
}
