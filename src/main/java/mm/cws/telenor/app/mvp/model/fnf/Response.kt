package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Message and title are both optional and stay null when absent.
 */
data class Response(
    @JsonName("message")
    var message: String? = null,
    @JsonName("title")
    var title: String? = null
) {
}
