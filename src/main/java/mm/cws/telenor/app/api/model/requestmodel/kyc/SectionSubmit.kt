package mm.cws.telenor.app.api.model.requestmodel.kyc

import unnamed.JsonName

/**
 * Each key carries a list of ints, so one key can hold several values.
 */
data class SectionSubmit(
    @JsonName("key")
    val key: Int,
    @JsonName("value")
    val value: List<Int>
)
