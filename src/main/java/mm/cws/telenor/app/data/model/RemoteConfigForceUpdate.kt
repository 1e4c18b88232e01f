package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * The JSON key package maps to packageName, since package is a Kotlin keyword.
 */
data class RemoteConfigForceUpdate(
    @JsonName("package") val packageName:String?=null,
    @JsonName("versionList") val versionList:List<String>?=null,
    @JsonName("title") val title:String?=null,
    @JsonName("message") val message:String?=null
)
