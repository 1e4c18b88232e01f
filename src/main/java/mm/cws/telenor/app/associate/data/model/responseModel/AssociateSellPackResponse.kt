package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * Both fields are nullable, so callers need a fallback for each.
 */
@Parcelize
data class AssociateSellPackResponse(
   @JsonName("message") val message: String?,
   @JsonName("title") val title: String?

): Parcelable
