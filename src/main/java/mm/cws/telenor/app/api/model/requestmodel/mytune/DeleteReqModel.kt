package mm.cws.telenor.app.api.model.requestmodel.mytune

import unnamed.JsonName

/**
 * type defaults to "tune", so callers deleting a tune pass only the id.
 */
data class DeleteReqModel(
    @JsonName("id")
    var id: String,
    @JsonName("type")
    var type: String = "tune"
)
