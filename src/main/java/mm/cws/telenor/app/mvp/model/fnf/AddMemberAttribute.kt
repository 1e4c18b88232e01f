package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * A null status means no value, which is distinct from false.
 */
data class AddMemberAttribute(
    @JsonName("message" ) var message : String?  = null,
    @JsonName("status"  ) var status  : Boolean? = null,
    @JsonName("title"   ) var title   : String?  = null
)
