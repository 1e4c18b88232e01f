/*
 * Builds a subscription request from an insurance name, subscription type, fnf type and a list of
 * secondary numbers. Gson serializes it to JSON, and it is parcelable through four writes whose
 * order the reads must repeat.
 */
package mm.cws.telenor.app.mvp.model.fnf

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FnfSubscriptionRequest(
    @SerializedName("nameForInsurance")
        val nameForInsurance: String? = null,
    @SerializedName("subscriptionType")
        val subscriptionType: String? = null,
    @SerializedName("secondaryMsisdns")
        val secondaryMsisdns: List<String>? = null,
    @SerializedName("fnfType")
        val fnfType: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nameForInsurance)
        parcel.writeString(subscriptionType)
        // Pairs with createStringArrayList below. A null list comes back as null, and any list
        // written comes back as an ArrayList.
        parcel.writeStringList(secondaryMsisdns)
        parcel.writeString(fnfType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FnfSubscriptionRequest> {
        override fun createFromParcel(parcel: Parcel): FnfSubscriptionRequest {
            return FnfSubscriptionRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FnfSubscriptionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
