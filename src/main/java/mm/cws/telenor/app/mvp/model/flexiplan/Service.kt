package mm.cws.telenor.app.mvp.model.flexiplan

import unnamed.JsonName

/**
 * Every field is mutable and may be null, so read each one with a null check.
 */
data class Service(
    @JsonName("description")
    var description: String?=null,
    @JsonName("detail")
    var detail: String?=null,
    @JsonName("front")
    var front: String?=null,
    @JsonName("priority")
    var priority: Int?=null,
    @JsonName("subscribe_code")
    var subscribeCode: String?=null,
    @JsonName("status")
    var status: String?=null
)
