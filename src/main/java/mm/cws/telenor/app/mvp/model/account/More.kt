package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * inApp is held as Int?, and every field here may be null.
 */
data class More(@JsonName("description") var description: String? = null,
                @JsonName("inApp") var inApp: Int? = null,
                @JsonName("link") var link: String? = null,
                @JsonName("title") var title: String? = null)
