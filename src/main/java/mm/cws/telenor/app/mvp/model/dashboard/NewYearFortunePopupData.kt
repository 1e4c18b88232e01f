package mm.cws.telenor.app.mvp.model.dashboard

import mm.cws.telenor.app.data.model.ImageUrl
import unnamed.JsonName

/**
 * Fields have no defaults, so all three must be passed, though each may be null.
 */
data class NewYearFortunePopupData(
    @JsonName("countDateV2")
    val countDateV2: String?,

    @JsonName("imageV2")
    val imageV2: ImageUrl?,

    @JsonName("ticketTitleV2")
    val ticketTitleV2: String?
)
