/*
 * Gson model wrapping an optional error message, which is null when the field is absent.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Nullable

data class Errors(
    @Nullable
    @SerializedName("message")
    val message: Message? = null
)
