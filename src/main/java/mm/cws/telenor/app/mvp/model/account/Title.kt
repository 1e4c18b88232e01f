package mm.cws.telenor.app.mvp.model.account

import unnamed.JsonName

/**
 * Each of the four strings defaults to null independently of the others.
 */
data class Title(@JsonName("nric") var nric: String? = null,
                 @JsonName("postfix") var postfix: String? = null,
                 @JsonName("prefix") var prefix: String? = null,
                 @JsonName("simInfo") var simInfo: String? = null)
