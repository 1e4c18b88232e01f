/*
 * Gson maps a JSON response for a coupon-and-levels game screen onto this nullable data class,
 * with nested classes for the nested JSON objects. `levelData` is kept as a raw `JsonElement`, so
 * its structure is not fixed at parse time. Only `Image` is `Parcelable`, so it can be put into a
 * `Bundle` or `Intent` on its own.
 */
package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import mm.cws.telenor.app.mvp.model.fanus.PreCouponBalance

import com.google.gson.annotations.SerializedName

data class BikeRushCouponData(

    @SerializedName("campaignStatus") val campaignStatus: CampaignStatus?,
    @SerializedName("couponBalance") val couponBalance: Int?,
    @SerializedName("currentPlayLevel") val currentPlayLevel: Int?,
    @SerializedName("grandPrizeButton") val grandPrizeButton: Image?,
    @SerializedName("grandPrizeNLevelCompletion") val grandPrizeNLevelCompletion: GrandPrizeNLevelCompletion?,
    @SerializedName("headerLogo") val headerLogo: Image?,
    @SerializedName("infoText") val infoText: List<String>?,
    @SerializedName("isDailyBonusPopup") val isDailyBonusPopup: Int?,
    @SerializedName("levelData") val levelData: JsonElement?,
    @SerializedName("purchaseLife") val purchaseLife: PurchaseLife?,
    @SerializedName("seasonalButton") val seasonalButton: Image?,
    @SerializedName("totalCoins") val totalCoins: Int?,
    @SerializedName("themeType") val themeType: Int?,

    val title: String?,
    val message: String?,
    @SerializedName("lifeCount") val lifeCount: Int? = null,
    @SerializedName("preCouponBalance") val preCouponBalance: PreCouponBalance? = null

) {

    /**
     * Holds the settings for one level, each field nullable so a missing key becomes null.
     */
    data class LevelData(
        @SerializedName("duration") val duration: Double?,
        @SerializedName("eggSpeed") val eggSpeed: Double?,
        @SerializedName("eggs") val eggs: Int?,
        @SerializedName("haystack") val haystack: Int?,
        @SerializedName("haystackSpeed") val haystackSpeed: Double?,
        @SerializedName("level") val level: Int?,
        @SerializedName("score") val score: Int?,
    )

    data class CampaignStatus(
        @SerializedName("termsConditions") val termsConditions: String
    )

    data class Image(
        @SerializedName("2x") val jsonMember2x: String?,
        @SerializedName("3x") val jsonMember3x: String?
    ) : Parcelable {

        /**
         * The write order must match the read order in `createFromParcel`, or the two values come
         * back swapped.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(jsonMember2x)
            parcel.writeString(jsonMember3x)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion `CREATOR` gives the class the static `CREATOR` field that Android
         * looks up to unparcel it.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                return Image(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GrandPrizeNLevelCompletion(
        @SerializedName("grandTickets") val grandTickets: Int?,
        @SerializedName("image") val image: Image?
    )

    /**
     * This `lifeCount` is separate from the top-level `lifeCount` field.
     */
    data class PurchaseLife(
        @SerializedName("price") val price: Float?,
        @SerializedName("regular") val regular: Regular?,
        @SerializedName("sorry") val sorry: Sorry?,
        @SerializedName("lifeCount") val lifeCount: Int?

    ) {
        data class Regular(
            @SerializedName("desc") val desc: String?,
            @SerializedName("title") val title: String?
        )

        data class Sorry(
            @SerializedName("desc") val desc: String?,
            @SerializedName("title") val title: String?
        )
    }

}
