/*
 * Wrapper whose "response" key holds a Message with a title and text.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

data class MessageAttribute(
    @SerializedName("response") val response:Message?
)
