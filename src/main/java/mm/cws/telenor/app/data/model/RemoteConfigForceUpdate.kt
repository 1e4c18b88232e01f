/*
 * Remote force-update rule naming a package, a list of version strings, and the title and message
 * to show.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

data class RemoteConfigForceUpdate(
    @SerializedName("package") val packageName:String?=null,
    @SerializedName("versionList") val versionList:List<String>?=null,
    @SerializedName("title") val title:String?=null,
    @SerializedName("message") val message:String?=null
)
