/*
 * Holds one loyalty offer: Gson fills the annotated fields from JSON keys, while isFavorite and
 * minimumDistance have no annotations and are set locally. Getters join each number with its unit
 * into trimmed display text. writeToParcel and Creator.createFromParcel use the same field order,
 * and each nullable primitive or object is preceded by a 0/1 presence int. Any field added,
 * removed or reordered must change both sides together, or every later read is shifted. The
 * companion CREATOR is the entry point Android uses to rebuild instances.
 */
package mm.cws.telenor.app.star.data.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale
import mm.cws.telenor.app.data.model.ImageUrl
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.SimpleListItem
import kotlinx.parcelize.parcelableCreator

/**
 * shortCode and id are the only constructor parameters with no default, so every caller must
 * supply them; shortCode is also returned as the list item id.
 */
data class LoyaltyOffer(
    // company
    @Expose
    @SerializedName("partnerId") val partnerId: Int? = null,
    @Expose
    @SerializedName("partnerDetails") val partnerDetails: String? = null,
    // offer
    @Expose
    @SerializedName("name") val name: String? = null,
    @Expose
    @SerializedName("shortCode") val shortCode: String,
    @Expose @SerializedName("partnerImage")
    val partnerImage: ImageUrl? = null,
    var isFavorite: Boolean = false,
    @Expose @SerializedName("locations")
    val locations: ArrayList<PartnerLocation>? = null,
    @Expose
    @SerializedName("id") val id: Int,
    @Expose
    @SerializedName("amount") val amount: Long? = null,
    @Expose
    @SerializedName("optInPoint") val optInPoint: Long? = null,
    @Expose
    @SerializedName("pointUnit") val pointUnit: String? = null,
    @Expose
    @SerializedName("amountUnit") val amountUnit: String? = null,
    @Expose
    @SerializedName("validity") val validity: Int? = null,
    @Expose
    @SerializedName("validityUnit") val validityUnit: String? = null,
    @Expose
    @SerializedName("details") val details: String? = null,
    @Expose
    @SerializedName("tnc") val tnc: String? = null,
    @Expose
    @SerializedName("silver") val silver: Int? = null,
    @Expose
    @SerializedName("gold") val gold: Int? = null,
    @Expose @SerializedName("platinum") val platinum: Int? = null,
    @Expose
    @SerializedName("telenor") val telenor: Int? = null,
    @Expose
    @SerializedName("eligibility") val eligibility: Int? = null,
    @Expose
    @SerializedName("featured") val featured: Int? = null,
    @Expose
    @SerializedName("type") val type: Int? = null,
    @Expose
    @SerializedName("offerImage")
    val offerImage: ImageUrl? = null,

    // temp field
    var minimumDistance: Float? = null

) : Parcelable, SimpleListItem {

    // A null type gives false, since null == 1 is false.
    val isTelco: Boolean
        get() = this.type == 1

    val amountDetails: String
        get(): String {
            // amount 500 with amountUnit "Ks" gives "500 Ks". A null amount with unit "Ks" gives "
            // Ks", which trims to "Ks". If both are null, the result is an empty string.
            return "${amount?.toString().orEmpty()} ${amountUnit.orEmpty()}".trim()
        }

    val partnerOrAmountDetails: String
        get(): String {
            // Only a null partnerDetails falls back to the amount text; any non-null value is
            // returned as is.
            return partnerDetails ?: amountDetails
        }

    val optInPointDetails: String
        get(): String {
            // Built the same way as amountDetails, so a missing number or unit leaves no stray
            // space after trim.
            return "${optInPoint?.toString().orEmpty()} ${pointUnit.orEmpty()}".trim()
        }

    val validityDetails: String
        get(): String {
            return "${validity?.toString().orEmpty()} ${validityUnit.orEmpty()}".trim()
        }

    // The result is null only when both name and details are null.
    val nameOrDetails:String?
        get() = name ?: details

    // Locale.ENGLISH keeps a dot as the decimal separator on any device locale, so 1.236f becomes
    // "1.24km".
    val minDistanceString: String
        get() =
            "%.2fkm".format(Locale.ENGLISH, minimumDistance)


    override fun getSimpleListItemId(): String {
        return shortCode
    }

    // Fields are written in constructor parameter order, because createFromParcel passes its reads
    // positionally. Strings go through writeString directly, since it accepts null. Every other
    // nullable value writes a 0 flag alone, or a 1 flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (partnerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(partnerId)
        }
        parcel.writeString(partnerDetails)
        parcel.writeString(name)
        // Written without a flag because the property is non-null; the reader applies !! to this
        // string.
        parcel.writeString(shortCode)
        if (partnerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image is written inline through its own writeToParcel, with no class name
            // stored, so the reader must call the ImageUrl creator directly.
            partnerImage.writeToParcel(parcel, flags)
        }
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many records to read.
            // Three locations are written as 1, 3, then three location records.
            parcel.writeInt(locations.size)
            for (location in locations) {
                location.writeToParcel(parcel, flags)
            }
        }
        // id is non-null, so it is written with no presence flag.
        parcel.writeInt(id)
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        if (optInPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(optInPoint)
        }
        parcel.writeString(pointUnit)
        parcel.writeString(amountUnit)
        if (validity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(validity)
        }
        parcel.writeString(validityUnit)
        parcel.writeString(details)
        parcel.writeString(tnc)
        if (silver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(silver)
        }
        if (gold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gold)
        }
        if (platinum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(platinum)
        }
        if (telenor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(telenor)
        }
        if (eligibility == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eligibility)
        }
        if (featured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(featured)
        }
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        if (offerImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            offerImage.writeToParcel(parcel, flags)
        }
        if (minimumDistance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // minimumDistance is a var, so Kotlin cannot smart-cast it after the null check; !!
            // supplies the non-null Float.
            parcel.writeFloat(minimumDistance!!)
        }
    }

    // 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoyaltyOffer> {
        override
        fun createFromParcel(parcel: Parcel): LoyaltyOffer {
            // Kotlin evaluates the arguments left to right, so their order is the order the parcel
            // is read. Each presence flag is consumed before the value it guards.
            return LoyaltyOffer(
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.run { if (readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel) },
                (parcel.readInt() != 0) ,
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        // The count written before the elements sets both the capacity and the
                        // number of loop passes.
                        val size = readInt()
                        val list = ArrayList<PartnerLocation>(size)
                        for (i in 0 until size) {
                            // Each call consumes exactly one record written by
                            // PartnerLocation.writeToParcel.
                            list.add(PartnerLocation.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                },
                parcel.readInt(),
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.run { if (readInt() == 0) null else readLong() },
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else readInt() },
                parcel.run { if (readInt() == 0) null else parcelableCreator<ImageUrl>().createFromParcel(parcel) },
                parcel.run { if (readInt() == 0) null else readFloat() }
            )
        }

        override
        /**
         * The framework fills the null slots later.
         */
        fun newArray(size: Int): Array<LoyaltyOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyOffer> = Creator()
    }
}
