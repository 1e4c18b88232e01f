/*
 * Holds one shop offer read from JSON through Gson's @SerializedName keys, converts it into a
 * Pack, and lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form a pair: the reader takes values back in exactly the order and
 * shape the writer put them, so any property that is added, removed or reordered must be changed
 * in both places at the same position. Nullable numbers and nested objects go out as a 0/1
 * presence marker, followed by the value only when the marker is 1. Strings rely on the Parcel's
 * own null handling, and lists go out as a marker, a size and then their elements.
 */
package mm.cws.telenor.app.mvp.model.shop

import android.os.Parcel
import android.os.Parcelable
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON keys: addOnPacks comes from "additionalPacks" and
 * eventType from "clevertapEventName". starPoints has no annotation and is the only var, so it can
 * be set after the object is built.
 */
data class OffersItem(
    @SerializedName("type") val type: Int = 0,
    @SerializedName("isBuy") val isBuy: Int? = null,
    @SerializedName("isCmp") val isCmp: Int? = null,
    @SerializedName("subCategory") val subCategory: List<Int?>? = null,
    @SerializedName("offerPrice") val offerPrice: Double? = null,
    @SerializedName("subTitleColor") val subTitleColor: String? = null,
    @SerializedName("offerSubTitle") val offerSubTitle: String? = null,
    @SerializedName("offerValidityUnit") val offerValidityUnit: String? = null,
    @SerializedName("offerPackVolume") val offerPackVolume: String? = null,
    @SerializedName("offerVolume") val offerVolume: Double? = null,
    @SerializedName("offerType") val offerType: String? = null,
    @SerializedName("packCategory") val packCategory: String? = null,
    @SerializedName("offerVolumeUnit") val offerVolumeUnit: String? = null,
    @SerializedName("offerDesc") val offerDesc: String? = null,
    @SerializedName("isGift") val isGift: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("offerCurrency") val offerCurrency: String? = null,
    @SerializedName("isHotItem") val isHotItem: Int? = null,
    @SerializedName("offerName") val offerName: String? = null,
    @SerializedName("offerValidity") val offerValidity: Int? = null,
    @SerializedName("offerValiditySortKey") val offerValiditySortKey: Int? = null,
    @SerializedName("offerPackDetail") val offerPackDetail: List<OfferPackDetailItem?>? = null,
    @SerializedName("offerTermsCondition") val offerTermsCondition: String? = null,
    @SerializedName("offerTaxLabel") val offerTaxLabel: String? = null,
    @SerializedName("isHidden") val isHidden: Int = 0,
    @SerializedName("offerValidityText") val offerValidityText: String? = null,
    @SerializedName("isShakeNwin") val isShakeNwin: Int? = null,
    @SerializedName("offerLabel") val offerLabel: String? = null,
    @SerializedName("offerId") val offerId: String? = null,
    @SerializedName("offerPayType") val offerPayType: String? = null,
    @SerializedName("cardInfo") val cardInfo: CardInfo? = null,
    @SerializedName("additionalPacks") val addOnPacks: List<AddOnPack?>? = null,
    @SerializedName("autoRenew") val autoRenew: String? = null,
    @SerializedName("insurance") val insurance: InsuranceData? = null,
    var starPoints: PointWithExtra? = null,
    @SerializedName("socialOptionsValidity") val socialOptionsValidity: String? = null,
    @SerializedName("socialOptions") val socialOptions: List<String?>? = null,
    @SerializedName("clevertapEventName") val eventType: String? = null
) : Parcelable {
    // Copies the offer into a Pack by position, so the argument order must follow Pack's
    // constructor. Null elements are dropped from the three lists. packCategory, isHotItem,
    // offerValiditySortKey, offerPayType, socialOptionsValidity and socialOptions are not carried
    // over, and the third argument is always null.
    fun toPack(): Pack {
        return Pack(
            type,
            id,
            null,
            offerId,
            offerName,
            offerDesc,
            offerType,
            offerValidity,
            offerValidityUnit,
            offerValidityText,
            offerVolume,
            offerVolumeUnit,
            offerPrice,
            offerSubTitle,
            subTitleColor,
            offerPackVolume,
            offerLabel,
            offerCurrency,
            offerTaxLabel,
            offerTermsCondition,
            isCmp,
            isGift,
            isBuy,
            isShakeNwin,
            isHidden,
            cardInfo,
            offerPackDetail?.filterNotNull()?.map {
                // Each remaining detail item is reduced to five of its values; a null
                // offerPackDetail gives a null list, not an empty one.
                PackOffers(
                    it.offerVolumeUnit,
                    it.offerVolumeUnitText,
                    it.type,
                    it.offerVolume,
                    it.label
                )
            },
            addOnPacks?.filterNotNull(),
            subCategory?.filterNotNull(),
            autoRenew,
            starPoints,
            insurance,
            eventType
        )
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every value written here is read back by createFromParcel in the same sequence. For example,
    // isBuy = 5 writes 1 then 5, while isBuy = null writes only 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // type and isHidden are non-null Ints, so they are written bare, without a presence
        // marker, and read back with a single readInt.
        dest.writeInt(type)
        if (isBuy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isBuy)
        }
        if (isCmp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isCmp)
        }
        // A list is written as a marker, its size, then a marker and a value for each element;
        // subCategory = [3, null] becomes 1, 2, 1, 3, 0.
        if (subCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategory.size)
            subCategory.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(it)
                }
            }
        }
        // Doubles need a marker because writeDouble cannot express null.
        if (offerPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(offerPrice)
        }
        // writeString accepts null itself, so strings carry no separate marker.
        dest.writeString(subTitleColor)
        dest.writeString(offerSubTitle)
        dest.writeString(offerValidityUnit)
        dest.writeString(offerPackVolume)
        if (offerVolume == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(offerVolume)
        }
        dest.writeString(offerType)
        dest.writeString(packCategory)
        dest.writeString(offerVolumeUnit)
        dest.writeString(offerDesc)
        if (isGift == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isGift)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(offerCurrency)
        if (isHotItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isHotItem)
        }
        dest.writeString(offerName)
        if (offerValidity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offerValidity)
        }
        if (offerValiditySortKey == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offerValiditySortKey)
        }
        // Each non-null detail item writes its own fields inline after its marker, through its own
        // writeToParcel.
        if (offerPackDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(offerPackDetail.size)
            offerPackDetail.forEach {
                if (it == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(offerTermsCondition)
        dest.writeString(offerTaxLabel)
        dest.writeInt(isHidden)
        dest.writeString(offerValidityText)
        if (isShakeNwin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isShakeNwin)
        }
        dest.writeString(offerLabel)
        dest.writeString(offerId)
        dest.writeString(offerPayType)
        // Nested objects follow the same pattern: a marker, then the object's fields in whatever
        // order its own writeToParcel uses.
        if (cardInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardInfo.writeToParcel(dest, flags)
        }
        // Unlike the other lists, elements here have no per-item marker, and the reader likewise
        // creates one AddOnPack for every counted slot.
        if (addOnPacks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(addOnPacks.size)
            addOnPacks.forEach {
                it!!.writeToParcel(dest, flags)
            }
        }
        dest.writeString(autoRenew)
        if (insurance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            insurance.writeToParcel(dest, flags)
        }
        // starPoints is a var, so the null check does not narrow its type and the value is taken
        // through !! instead.
        if (starPoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            starPoints!!.writeToParcel(dest, flags)
        }
        dest.writeString(socialOptionsValidity)
        // writeStringList handles a null list, which createStringArrayList reads back as null.
        dest.writeStringList(socialOptions)
        dest.writeString(eventType)
    }

    // A companion object named CREATOR becomes the static CREATOR field that Android looks up to
    // rebuild an OffersItem from a Parcel.
    companion object CREATOR : Parcelable.Creator<OffersItem> {
        override fun createFromParcel(parcel: Parcel): OffersItem {
            // Arguments are the constructor parameters in declaration order, and each read
            // consumes exactly what the matching write produced. Each nullable slot therefore
            // reads its marker first and reads a value only when the marker is not 0.
            return OffersItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    // The list capacity is taken from the written size, and the loop restores each
                    // element, keeping nulls in their positions.
                    val listSize = parcel.readInt()
                    ArrayList<Int?>(listSize).also { list ->
                        for (i in 0 until listSize) {
                            list.add(
                                if (parcel.readInt() == 0) null else {
                                    parcel.readInt()
                                }
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    ArrayList<OfferPackDetailItem?>(listSize).also { list ->
                        for (i in 0 until listSize) {
                            list.add(
                                if (parcel.readInt() == 0) null else {
                                    // The nested creator reads the detail item's fields straight
                                    // from the same parcel, which leaves the read position after
                                    // them for the next property.
                                    OfferPackDetailItem.CREATOR.createFromParcel(parcel)
                                }
                            )
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    CardInfo.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    val listSize = parcel.readInt()
                    ArrayList<AddOnPack?>(listSize).also { list ->
                        for (i in 0 until listSize) {
                            // No marker is read before each element, matching the writer, which
                            // writes addOnPacks elements without one.
                            list.add(
                                AddOnPack.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Insurance and star points are read in the same order they were written,
                    // after autoRenew and before the two social option values.
                    InsuranceData.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else {
                    PointWithExtra.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        /**
         * Android calls this when it rebuilds arrays of OffersItem; every slot starts as null.
         */
        override fun newArray(size: Int): Array<OffersItem?> {
            return arrayOfNulls(size)
        }
    }
}
