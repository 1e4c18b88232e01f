/*
 * Gson model for one flexiplan service entry with display text, priority, subscribe code and
 * status, all nullable and mutable.
 */
package mm.cws.telenor.app.mvp.model.flexiplan

import com.google.gson.annotations.SerializedName

data class Service(
    @SerializedName("description")
    var description: String?=null,
    @SerializedName("detail")
    var detail: String?=null,
    @SerializedName("front")
    var front: String?=null,
    @SerializedName("priority")
    var priority: Int?=null,
    @SerializedName("subscribe_code")
    var subscribeCode: String?=null,
    @SerializedName("status")
    var status: String?=null
)
