/*
 * Holds a nullable message and title read from a JSON reply, Parcelable so it can travel in a
 * Bundle.
 */
package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AssociateSellPackResponse(
   @SerializedName("message") val message: String?,
   @SerializedName("title") val title: String?

): Parcelable
