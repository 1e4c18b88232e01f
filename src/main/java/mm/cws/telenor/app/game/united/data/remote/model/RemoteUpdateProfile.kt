package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName
import kotlin.jvm.Transient

/**
 * success has a transient JVM field and no JSON name, unlike suggestions and the RemoteAlert
 * fields.
 */
data class RemoteUpdateProfile (
    @JsonName("suggestions")
    val suggestions: List<String>? = null,

    @Transient
    val success: Boolean? = null,

    @JsonName("title")
    override val title: String? = null,
    @JsonName("message")
    override val message: String? = null
) : RemoteAlert
