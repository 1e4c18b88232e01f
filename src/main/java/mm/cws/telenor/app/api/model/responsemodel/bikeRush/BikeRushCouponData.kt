package mm.cws.telenor.app.api.model.responsemodel.bikeRush

import android.os.Parcel
import android.os.Parcelable

import jd.k_2

import kd.c_2

data class BikeRushCouponData(

    @c_2("campaignStatus") val campaignStatus: CampaignStatus?,
    @c_2("couponBalance") val couponBalance: Int?,
    @c_2("currentPlayLevel") val currentPlayLevel: Int?,
    @c_2("grandPrizeButton") val grandPrizeButton: Image?,
    @c_2("grandPrizeNLevelCompletion") val grandPrizeNLevelCompletion: GrandPrizeNLevelCompletion?,
    @c_2("headerLogo") val headerLogo: Image?,
    @c_2("infoText") val infoText: List<String>?,
    @c_2("isDailyBonusPopup") val isDailyBonusPopup: Int?,
    @c_2("levelData") val levelData: k_2?,
    @c_2("purchaseLife") val purchaseLife: PurchaseLife?,
    @c_2("seasonalButton") val seasonalButton: Image?,
    @c_2("totalCoins") val totalCoins: Int?,
    @c_2("themeType") val themeType: Int?,

    val title: String?,
    val message: String?

) {

    data class LevelData(
        @c_2("duration") val duration: Double?,
        @c_2("eggSpeed") val eggSpeed: Double?,
        @c_2("eggs") val eggs: Int?,
        @c_2("haystack") val haystack: Int?,
        @c_2("haystackSpeed") val haystackSpeed: Double?,
        @c_2("level") val level: Int?,
        @c_2("score") val score: Int?,
    )

    data class CampaignStatus(
        @c_2("termsConditions") val termsConditions: String
    )

    data class Image(
        @c_2("2x") val jsonMember2x: String?,
        @c_2("3x") val jsonMember3x: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order of writes defines the parcel layout that createFromParcel relies on. Any
            // new field must be added at the same position on both sides.
            parcel.writeString(jsonMember2x)
            parcel.writeString(jsonMember3x)
        }

        override fun describeContents(): Int {
            // No file descriptors are written, so no content flags are reported.
            return 0
        }

        /**
         * Android finds the unparcelling factory through a static field named CREATOR, which a
         * companion named CREATOR provides.
         */
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Reads the two strings in the same order writeToParcel writes them, 2x then 3x.
                // If the orders differ, the values come back swapped. A null value survives the
                // round trip because writeString and readString both carry null.
                return Image(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Image?> {
                // Slots start null until the caller fills them, which is why the element type is
                // Image?.
                return arrayOfNulls(size)
            }
        }
    }

    data class GrandPrizeNLevelCompletion(
        @c_2("grandTickets") val grandTickets: Int?,
        @c_2("image") val image: Image?
    )

    data class PurchaseLife(
        @c_2("price") val price: Float?,
        @c_2("regular") val regular: Regular?,
        @c_2("sorry") val sorry: Sorry?,
        @c_2("lifeCount") val lifeCount: Int?

    ) {
        data class Regular(
            @c_2("desc") val desc: String?,
            @c_2("title") val title: String?
        )

        data class Sorry(
            @c_2("desc") val desc: String?,
            @c_2("title") val title: String?
        )
    }

}
