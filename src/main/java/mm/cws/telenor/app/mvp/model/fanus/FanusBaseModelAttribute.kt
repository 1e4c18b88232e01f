/*
 * Holds one response's campaign, coupon, daily-bonus, popup and game-result attributes, filled
 * from JSON by Gson and carried between Android components as a Parcelable. Gson maps each JSON
 * key to a field through @SerializedName; preCouponBalance goes through PreCouponBalanceAdapter,
 * and grandTickets also accepts the key "grandTicket". For parcelling, writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order. Each nullable non-string value is
 * preceded by an int flag, while strings are written bare. CREATOR is the entry point the
 * framework uses to rebuild instances.
 */
package mm.cws.telenor.app.mvp.model.fanus

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key absent from the JSON leaves its field null. The property haderDailyBonus is bound to
 * the JSON key "headerDailyBonus", and title has no annotation, so Gson matches it by its field
 * name under its default naming policy.
 */
data class FanusBaseModelAttribute(

    @SerializedName("campaignStatus") var campaignStatus: CampaignStatusFanus? = null,
    @SerializedName("couponBalance") var couponBalance: Int? = null,
    @SerializedName("couponValidityMessage") var couponValidityMessage: String? = null,

    @SerializedName("headerDailyBonus") var haderDailyBonus: String? = null,

    @SerializedName("isDailyBonusPopup") var isDailyBonusPopup: Int? = null,
    @SerializedName("isShareable") var isShareable: Int? = null,
    @SerializedName("msgDailyBonus") var msgDailyBonus: String? = null,
    @SerializedName("titleDailyBonus") var titleDailyBonus: String? = null,
    var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("imageDailyBonus") var imageDailyBonus :ImageUrl? =null,
    @SerializedName("premiumPopup") var premiumPopup: Int? = null,
    @SerializedName("gameTime") var gameTime: Int? = null,
    @SerializedName("popupImageType") val popupImageType: Int? = null,
    @SerializedName("themeType") var themeType: Int? = null,
    @SerializedName("preCouponBalance") @JsonAdapter(PreCouponBalanceAdapter::class) val preCouponBalance: PreCouponBalance? = null,
    @SerializedName("winPrizeName") var winPrizeName: String? = null,
    @SerializedName("prizeName") var prizeName: String? = null,
    @SerializedName("winCoinsText") var winCoinsText: String? = null,

    @SerializedName("premiumPushMessage") var premiumPushMessage: String? = null,
    @SerializedName("isWin") val isWin: Int? = null,
    @SerializedName("totalCoins") val totalCoins: Int? = null,
    @SerializedName("currentPlayLevel") val currentPlayLevel: Int? = null,
    @SerializedName(value = "grandTickets", alternate = ["grandTicket"]) val grandTickets: Int? = null,
    @SerializedName("totalAvailableTicketsForMegaOrMonthly") val totalAvailableTicketsForMegaOrMonthly: Int? = null

) : Parcelable {

    // Reads values in exactly the order writeToParcel wrote them, so any reordering on one side
    // shifts every later read. For example, couponBalance = 5 is written as 1 then 5 and read back
    // as 5, while null is written as a single 0 and consumes no further int.
    constructor(parcel: Parcel) : this(
            parcel.readInt().let {
                when (it) {
                    // A flag of 0 means null, and any other flag value is treated as present.
                    0 -> null
                    else -> CampaignStatusFanus.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readString(),

            parcel.readString(),

            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcelableCreator<ImageUrl>().createFromParcel(parcel)
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> PreCouponBalance.CREATOR.createFromParcel(parcel)
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            },
            parcel.readInt().let {
                when (it) {
                    0 -> null
                    else -> parcel.readInt()
                }
            }
    )

    // Writes each field in declaration order. Objects and Ints get a 0 flag for null, or a 1 flag
    // followed by the value, and this layout is what the Parcel constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        campaignStatus.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The nested object writes itself in place, with the same flags, so its bytes
                    // sit between this flag and the next field.
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        couponBalance.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        // Strings go through writeString, which handles null itself, so no flag is written.
        parcel.writeString(couponValidityMessage)

        parcel.writeString(haderDailyBonus)

        isDailyBonusPopup.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        isShareable.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        parcel.writeString(msgDailyBonus)
        parcel.writeString(titleDailyBonus)
        // title is written fourth among this run of strings, matching the constructor's read after
        // titleDailyBonus and before message.
        parcel.writeString(title)


        parcel.writeString(message)
        imageDailyBonus.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        premiumPopup.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        gameTime.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        // popupImageType is a val, but it is still parcelled so that the copy keeps the value Gson
        // set.
        popupImageType.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        themeType.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        // preCouponBalance is parcelled with its own writeToParcel. The JSON adapter plays no part
        // here.
        preCouponBalance.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(winPrizeName)
        parcel.writeString(prizeName)
        parcel.writeString(winCoinsText)
        parcel.writeString(premiumPushMessage)
        isWin.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        totalCoins.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        currentPlayLevel.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        grandTickets.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
        // This is the last value in the stream, so a new field added after it must be written here
        // and also read last in the Parcel constructor.
        totalAvailableTicketsForMegaOrMonthly.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                }
            }
        }
    }

    // Returns 0 because nothing written here is flagged as a special object such as a file
    // descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Delegates to the Parcel constructor, so reading stays in one place.
    class Creator : Parcelable.Creator<FanusBaseModelAttribute> {
        override fun createFromParcel(parcel: Parcel): FanusBaseModelAttribute {
            return FanusBaseModelAttribute(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<FanusBaseModelAttribute?> {
            return Array(size) {
                null
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FanusBaseModelAttribute> = Creator()
    }
}
