package mm.cws.telenor.app.mvp.model.telenor_wellness

import unnamed.JsonName

data class ShakeNwinButton(
    @JsonName("desc")
    var desc: String? = null,
    @JsonName("link")
    var link: String? = null,
    @JsonName("summary")
    var summary: String? = null,
    @JsonName("summaryAfter")
    var summaryAfter: String? = null,
    @JsonName("title")
    var title: String? = null,
    @JsonName("titleBefore")
    var titleBefore: String? = null,
)
