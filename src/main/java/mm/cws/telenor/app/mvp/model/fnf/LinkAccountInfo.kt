package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every field defaults to null; a missing "list" key leaves list null, not empty.
 */
data class LinkAccountInfo(
    @JsonName("addMemberButtonStatus")var addMemberButtonStatus: String ? = null,
    @JsonName("addMemberActionType")var addMemberActionType: String? = null,
    @JsonName("addMemberButtonText")var addMemberButtonText: String? = null,
    @JsonName("list")var list: List<LinkedAccount>? = null,
    @JsonName("title")var title: String? = null,
    @JsonName("desc")var desc: String? = null
)
